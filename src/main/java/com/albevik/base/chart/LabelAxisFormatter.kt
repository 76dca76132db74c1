package com.albevik.base.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Axis labels from a list: position i shows labels[i]; positions outside the list show nothing.
 */
class LabelAxisFormatter(private val labels: List<String?>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String =
        labels.getOrNull(value.toInt())?.takeIf { value >= 0 } ?: ""
}
