/*
 * Binds each plan row to its name, three whole-percent labels and a ring chart of on-time, late
 * and unfinished counts. bindView works out the percentages from the three counts. It then calls
 * styleChart to set the chart's look and fillPieChart to load the three slices. The colors
 * property must be assigned before the first bind, because fillPieChart reads it and an unset
 * lateinit property throws.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.graphics.Color
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.grwothreport.R

/*
* 计划数据适配器
* */
class PlanDataAdapter(datas: List<PlanBean>?) : BaseRecyclerViewAdapter<PlanBean, BaseViewHolder>(datas) {
    /**
     * Builds three slices in a fixed order: on time, late, unfinished. Each slice holds its raw
     * count as its value and the bean as its entry data.
     */
    fun fillPieChart(bean: PlanBean, pieChart: PieChart) {
        val entries = ArrayList<PieEntry>().apply {
            add(PieEntry(bean.finished.toFloat(),"按时完成",bean))
            add(PieEntry(bean.lagFinished.toFloat(),"延时完成",bean))
            add(PieEntry(bean.notFinish.toFloat(),"未完成",bean))
        }
        val set = PieDataSet(entries, "").apply {
            // The data set takes the shared colors in entry order, so the first three colors map
            // to on time, late and unfinished.
            colors = this@PlanDataAdapter.colors
        }
        val pieData = PieData(set).apply {
            setValueFormatter(PercentFormatter())
            setValueTextSize(11f)
            // Slice values are not drawn, so the formatter, size and color set above only show if
            // this is turned back on.
            setDrawValues(false)
            setValueTextColor(Color.WHITE)
        }

        // The animation runs on every bind, including when a recycled row is bound to a new plan.
        pieChart.animateXY(500,500)
        pieChart.data = pieData

        // Forces a redraw so a reused chart view shows the data just assigned.
        pieChart.invalidate()
    }

    /**
     * Slice colors shared by every row; it must be set before binding, or the lateinit read in
     * fillPieChart throws.
     */
    lateinit var colors:List<Int>
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_plan
    }

    override fun bindView(holder: BaseViewHolder, bean: PlanBean, position: Int) {
        holder.setText(R.id.tvPlanName, bean.HDMC)
        // Example: 3 on time, 1 late and 0 unfinished give a total of 4 and labels 75%, 25% and
        // 0%. Integer division truncates, so the three labels can add up to less than 100.
        val total = bean.finished + bean.lagFinished + bean.notFinish

        // Shares in whole percent of the total; no plan rows (total 0) show 0%.
        fun percent(count: Int) = if (total == 0) 0 else count * 100 / total
        holder.setText(R.id.tvOnTimeCount,"${percent(bean.finished)}%")
        holder.setText(R.id.tvDelayCount,"${percent(bean.lagFinished)}%")
        holder.setText(R.id.tvUnfinish,"${percent(bean.notFinish)}%")

        // Chart settings are reapplied on every bind, before the new data is loaded.
        val pieChart = holder.getView(R.id.ringChart) as PieChart
        styleChart(pieChart)
        fillPieChart(bean,pieChart)
    }


    /**
     * Gives every ring chart the same look: percent mode and a hole at 60 radius. It turns off the
     * description, legend, center text, entry labels, rotation and tap highlight, and shows
     * light-gray no-data text when the chart has no data.
     */
    fun styleChart(pieChart: PieChart) {
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)
        pieChart.dragDecelerationFrictionCoef = 0.95f
        pieChart.setNoDataText("无数据")
        pieChart.setNoDataTextColor(Color.LTGRAY)

        pieChart.isDrawHoleEnabled = true
        pieChart.holeRadius = 60f

        pieChart.setDrawCenterText(false)
        pieChart.rotationAngle = 0f
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = false

        val legend = pieChart.legend.apply {
            isEnabled = false
        }


        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(12f)
        pieChart.setDrawEntryLabels(false)

    }


}
