// Stand-in for MPAndroidChart (not served here): the chart's description text (none is set here); only the members this app calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
