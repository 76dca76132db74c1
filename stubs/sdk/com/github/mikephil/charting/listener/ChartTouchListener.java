// Stand-in for MPAndroidChart (not served here): names the touch gesture a chart just handled.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    public enum ChartGesture { NONE, DRAG }

    private ChartTouchListener() {
    }
}
