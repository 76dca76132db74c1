// Stand-in for MPAndroidChart (not served here): one radar polygon, its outline and fill.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {
    private int fillColor = getColor();
    private int fillAlpha = 85;
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private boolean drawHighlightCircle;
    private boolean drawHighlightIndicators = true;

    public RadarDataSet(List<RadarEntry> values, String label) { super(values, label); }

    @Override public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    @Override public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    @Override public float getLineWidth() { return lineWidth; }
    /**
     * The width is stored as given here; the library clamps it to 0–10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    /** Highlighting is stored only: these charts do not select values on tap. */
    public boolean isDrawHighlightCircleEnabled() { return drawHighlightCircle; }
    public void setDrawHighlightCircleEnabled(boolean enabled) { drawHighlightCircle = enabled; }
    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }
}
