/*
 * Shows one row per class, with its name and a radar chart. The chart compares the class's score
 * on each dimension with a grade-average data set. setData stores the dimension list and then
 * refreshes the rows. setGradeEntries supplies the average entries that every row shares. Each
 * axis of the chart follows the order of the dimension list.
 */
package com.albevik.grwothcompass4.home.adapter

import android.graphics.Color
import android.util.Log
import app.common.ChartColors
import app.common.PieChartStyler
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.albevik.base.entity.DimensionEntity
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.CompositeClassReportBean
import com.albevik.grwothcompass4.home.bean.ReportByDimensionBean
import com.albevik.base.chart.LabelAxisFormatter as AxisLabelFormatter

class TeacherCompoiseFootAdapter(datas: List<CompositeClassReportBean>) :
        BaseRecyclerViewAdapter<CompositeClassReportBean, BaseViewHolder>(datas) {

    /**
     * Defines the order of the axes and their labels for every chart, and setData replaces it on
     * each call.
     */
    private val dimensions: MutableList<DimensionEntity> = ArrayList()
    /**
     * Shared by all rows. The entries must be in the same order as dimensions, or the averages
     * land on the wrong axes.
     */
    private var gradeEntries: ArrayList<RadarEntry> = arrayListOf()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_teacher_compoise_foot
    }

    /**
     * Dimensions are reset before the rows refresh, so the rebound charts use the new axes. A null
     * list leaves the charts with no axes.
     */
    fun setData(datas: List<CompositeClassReportBean>, list: List<DimensionEntity>?) {
        dimensions.clear()
        list?.let {
            dimensions.addAll(it)
        }
        super.notify(datas)
    }

    override fun bindView(holder: BaseViewHolder, bean: CompositeClassReportBean, position: Int) {
        holder.setText(R.id.item_teacher_compoise_foot_name, bean.clazzName)
        val chart = holder.getView<RadarChart>(R.id.item_teacher_compoise_foot_radar)
        PieChartStyler.setupChart(chart)
        bindRadarChart(chart, bean.getClassEvaluationReportByDimension)
    }


    private fun bindRadarChart(
            radarChart: RadarChart,
            radarDatas: List<ReportByDimensionBean>
    ) {
        val orient = ArrayList<String>()
        val newTotal = ArrayList<RadarEntry>()
        // Makes one entry per dimension. A dimension missing from the class report scores 0, and
        // the matched bean, or null, is attached as the entry's data. For example, with dimensions
        // A, B and C and only B scored at 80, the values are 0, 80 and 0.
        for (d in dimensions) {
            val index = radarDatas.find { it.dimensionId == d.id }
            newTotal.add(RadarEntry(index?.score?.toFloat() ?: 0F, index))
            orient.add(d.name)
        }
        Log.e("TAG", newTotal.toString())
        // The labels are built in the same loop as the entries, so label i always names entry i.
        radarChart.xAxis.valueFormatter = AxisLabelFormatter(orient)

        val radarDataSet = RadarDataSet(newTotal, "本班值")
        radarDataSet.color = (ChartColors.colors()[0])
        radarDataSet.fillColor = (ChartColors.colors()[0])
        radarDataSet.setDrawFilled(true)
        radarDataSet.fillAlpha = 85
        radarDataSet.lineWidth = 1f
        radarDataSet.isDrawHighlightCircleEnabled = true
        radarDataSet.setDrawHighlightIndicators(false)

        // Uses the entries held at bind time, so setGradeEntries must be called before the rows
        // bind for the averages to appear.
        val radarDataSet2 = RadarDataSet(gradeEntries, "年级平均值")
        radarDataSet2.color = ChartColors.colors()[1]
        radarDataSet2.fillColor = ChartColors.colors()[1]
        radarDataSet2.setDrawFilled(true)
        radarDataSet2.fillAlpha = 85
        radarDataSet2.lineWidth = 1f
        radarDataSet2.isDrawHighlightCircleEnabled = true
        radarDataSet2.setDrawHighlightIndicators(false)

        val sets = java.util.ArrayList<IRadarDataSet>()
        sets.add(radarDataSet)
        sets.add(radarDataSet2)

        val radarData = RadarData(sets)
        radarData.setValueTextSize(8f)
        // Per-point values are hidden, and the legend tells the class set and the average set
        // apart.
        radarData.setDrawValues(false)
        radarData.setValueTextColor(Color.WHITE)

        radarChart.legend.isEnabled = true

        radarChart.data = radarData
        //刷新界面
        radarChart.invalidate()
    }

    /**
     * Does not refresh, so a new set only shows on the next bind.
     */
    fun setGradeEntries(b1: ArrayList<RadarEntry>) {
        this.gradeEntries = b1
    }
}
