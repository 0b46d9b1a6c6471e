// Stand-in for MPAndroidChart (not served here): the chart's legend; only the members this app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
