// Stand-in for MPAndroidChart (not served here): one value of a radar data set; only the members this app calls.
package com.github.mikephil.charting.data;

public class RadarEntry {
    private final float value;

    public RadarEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
