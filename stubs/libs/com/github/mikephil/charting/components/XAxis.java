// Stand-in for MPAndroidChart (not served here): the radar's spokes, labelled by the formatter with the entry index; only the members this app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
