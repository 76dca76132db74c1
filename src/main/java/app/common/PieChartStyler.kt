package app.common

import android.graphics.Color
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart

/**
 * Shared look of the app's charts: no description and a plain "无数据" text until data is set;
 * ring charts also drop the legend.
 */
object PieChartStyler {

    /** Ring chart whose slices are shares of the sum, without slice labels or touch effects. */
    @JvmStatic
    fun stylePieChart(chart: PieChart) {
        setupChart(chart)
        chart.legend.isEnabled = false
        chart.setUsePercentValues(true)
        chart.isDrawHoleEnabled = true
        chart.holeRadius = 60f
        chart.setDrawCenterText(false)
        chart.setDrawEntryLabels(false)
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = false
    }

    /** Any chart (radar, bar): no description, "无数据" until data is set. */
    @JvmStatic
    fun setupChart(chart: Chart<*>) {
        chart.description.isEnabled = false
        chart.setNoDataText("无数据")
        chart.setNoDataTextColor(Color.LTGRAY)
    }
}
