/*
 * Renders one pie chart per report item, with the item's `name` as the heading and one slice per
 * entry in its `infoList`. `bindView` first styles the chart through `PieChartStyler` and switches
 * off the hole. Then `bindPieChart` builds the data set, applies it with `ChartColors` colours and
 * white 11f value text, and starts a 500 ms animation on both axes before redrawing.
 */
package com.albevik.growthcompass4.elective.adapter

import android.graphics.Color
import app.common.ChartColors
import app.common.PieChartStyler
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportChartInfo
import com.albevik.growthcompass4.elective.bean.ElectiveReportChartRoot
import kotlin.math.abs

class ElectiveReportGroupChartAdapter(
    datas: List<ElectiveReportChartRoot>
) : BaseRecyclerViewAdapter<ElectiveReportChartRoot, BaseViewHolder>(
    datas
) {

    private fun bindPieChart(
        pieChart: PieChart,
        pieDatas: List<ElectiveGroupReportChartInfo>?
    ) {
        val values = mutableListOf<PieEntry>()
        // A null `infoList` adds no entries, so the chart receives an empty data set rather than
        // failing.
        pieDatas?.forEach {
            // The slice size uses the absolute score, so a negative score still gets a slice of
            // its magnitude. The label keeps the signed `df`, so -3 and 3 give equal slices with
            // different labels. Each entry also carries its source object as data.
            val value = abs(it.df.toFloat())
            val label = "${it.xzmc}:${it.df}分"
            values.add(PieEntry(value, label, it))
        }
        val pieDataSet = PieDataSet(values, "")
        pieDataSet.colors = ChartColors.getColors()
        val pieData = PieData(pieDataSet)
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.WHITE)
        pieChart.animateXY(500, 500)
        pieChart.data = pieData
        pieChart.invalidate()
    }

    override fun bindView(holder: BaseViewHolder, item: ElectiveReportChartRoot, position: Int) {
        holder.setText(R.id.indexName, item.name)
        val groupPieChart = holder.getView<PieChart>(R.id.groupPieChart)
        PieChartStyler.stylePieChart(groupPieChart)
        groupPieChart.isDrawHoleEnabled = false
        bindPieChart(groupPieChart,item.infoList)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective_report_gourp_chart
    }
}
