// Stand-in for MPAndroidChart (not served here): a vertical value axis of a bar or line chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
