// Stand-in for MPAndroidChart (not served here): what the radar chart reads of a radar series.
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
    int getFillColor();
    int getFillAlpha();
    float getLineWidth();
    boolean isDrawFilledEnabled();
}
