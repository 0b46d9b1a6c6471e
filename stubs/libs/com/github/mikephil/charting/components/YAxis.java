// Stand-in for MPAndroidChart (not served here): the radar's value axis: its rings, from the minimum out to the largest value; only the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
