/*
 * Draws one chart of child dimensions from the arguments set by newInstance. Each child is
 * labelled by its IdOrMC, or by its name when IdOrMC is null. Each child is valued by the float
 * sum of its actives' scores, with 0 for a null list. Mode 1 adds a filled radar to the radar
 * layout. Any other mode adds a ring, colored from the palette, to the ring layout.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.common.ChartColors
import app.common.PieChartStyler
import com.albevik.base.chart.LabelAxisFormatter
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry

/**
 * Chart of a dimension's child dimensions, each valued by the sum of its activities' scores:
 * a radar in child mode 1, a ring otherwise.
 */
class ReportChartChildDimensionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments fall back to ring mode. A bundle without the key gives 0, which also
        // draws a ring.
        val childMode = arguments?.getInt("childMode") ?: 2
        val datas = arguments?.getParcelableArrayList<ReportChartChildInfo>("datas").orEmpty()
        val labels = datas.map { it.idOrMC ?: it.name }
        // For example, a child whose actives score 3.5 and 4.0 gets 7.5. Labels and values stay
        // index-aligned with datas.
        val values = datas.map { info -> info.getHDData()?.sumOf { it.score }?.toFloat() ?: 0f }
        val colors = ChartColors.colors()
        return if (childMode == 1) {
            val root = inflater.inflate(R.layout.layout_chart_radar, container, false) as FrameLayout
            val chart = RadarChart(root.context).also { root.addView(it) }
            PieChartStyler.setupChart(chart)
            chart.xAxis.valueFormatter = LabelAxisFormatter(labels)
            // Each radar entry carries its ReportChartChildInfo as data. The axis formatter
            // receives the labels in the same order as the entries.
            chart.data = RadarData(listOf(RadarDataSet(values.zip(datas) { value, info -> RadarEntry(value, info) }, "").apply {
                color = colors[0]
                fillColor = colors[0]
                setDrawFilled(true)
            }))
            root
        } else {
            val root = inflater.inflate(R.layout.layout_chart_ring, container, false) as FrameLayout
            val chart = PieChart(root.context).also { root.addView(it) }
            PieChartStyler.stylePieChart(chart)
            // Slices follow the same order as labels and values, with colors taken from the
            // palette in order.
            chart.data = PieData(PieDataSet(values.indices.map { PieEntry(values[it], labels[it]) }, "").apply {
                this.colors = colors
            })
            root
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(childMode: Int, list: List<ReportChartChildInfo>?) =
            ReportChartChildDimensionFragment().apply {
                arguments = Bundle().apply {
                    putInt("childMode", childMode)
                    // A null list is sent as an empty one, so the chart is drawn with no entries.
                    putParcelableArrayList("datas", ArrayList(list.orEmpty()))
                }
            }
    }
}
