// Stand-in for MPAndroidChart (not served here): the data sets a radar chart draws; only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class RadarData {
    private final List<RadarDataSet> dataSets;

    public RadarData(RadarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<RadarDataSet> getDataSets() {
        return dataSets;
    }
}
