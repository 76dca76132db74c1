// Stand-in for MPAndroidChart (not served here): the data sets of a chart, their bounds and how
// their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    private final List<T> dataSets;
    private ValueFormatter valueFormatter = new DefaultValueFormatter(1);
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private float xMin, xMax, yMin, yMax;

    protected ChartData(List<? extends T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public T getDataSetByIndex(int i) { return dataSets.get(i); }
    /** The i-th data set as its base class (every set here is a DataSet). */
    public DataSet<?> set(int i) { return (DataSet<?>) dataSets.get(i); }

    public int getEntryCount() {
        int n = 0;
        for (int i = 0; i < dataSets.size(); i++) n += set(i).getEntryCount();
        return n;
    }

    /** Recomputes the bounds of all entries after their values changed. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) {
            for (Entry e : set(i).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // With no entries at all, this stub reports all four bounds as 0; the library leaves them
        // at -Float.MAX_VALUE and Float.MAX_VALUE.
        if (xMin > xMax) xMin = xMax = yMin = yMax = 0f;
    }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { if (f != null) valueFormatter = f; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float sizeDp) { valueTextSize = sizeDp; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }

    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < dataSets.size(); i++) set(i).setDrawValues(enabled);
    }
}
