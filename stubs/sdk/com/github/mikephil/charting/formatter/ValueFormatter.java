// Stand-in for MPAndroidChart (not served here): turns a value or an axis position into text.
// Subclasses override getFormattedValue, or getAxisLabel for axis labels.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
}
