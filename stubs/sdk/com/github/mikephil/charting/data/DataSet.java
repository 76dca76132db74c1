// Stand-in for MPAndroidChart (not served here): a labelled list of entries with its colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    private List<E> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private boolean drawValues = true;

    protected DataSet(List<E> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<E> getValues() { return values; }
    public void setValues(List<E> values) { this.values = values == null ? new ArrayList<>() : values; }
    public int getEntryCount() { return values.size(); }
    public E getEntryForIndex(int i) { return values.get(i); }
    public String getLabel() { return label; }

    public int getColor() { return colors.get(0); }
    /** Colour of the i-th entry; the colours repeat when there are fewer colours than entries. */
    public int getColor(int i) { return colors.get(i % colors.size()); }
    public void setColor(int color) { colors = new ArrayList<>(Collections.singletonList(color)); }
    public List<Integer> getColors() { return colors; }
    /**
     * A null or empty list is ignored here and the old colours stay; the library stores the list
     * as given.
     */
    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) this.colors = colors;
    }

    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
