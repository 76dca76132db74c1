/*
 * Shows one plan's progress as a pie chart, with the plan's remark and the matching active item's
 * name, using data passed in through the fragment arguments. onCreate unpacks planInfo, userInfo
 * and activeInfo from the arguments. initView then binds the views, styles the chart and calls
 * updateView, which builds the chart data from planInfo. A tap on the detail text reports a
 * tracking event carrying userInfo.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.ChartColors
import app.common.PieChartStyler
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.PlanInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import event.EventTracker

class PlanFragment : BaseFragment<IView, BasePresenter<IView>, ViewDataBinding>() {

    lateinit var tvIndex: TextView
    lateinit var growthPie: PieChart
    lateinit var growthTv: TextView
    lateinit var growthDetailTv: TextView
    /**
     * Read from the "planInfo" argument in onCreate; when it is null, updateView leaves the chart
     * and remark text as they were.
     */
    var planInfo: PlanInfo? = null
    var userInfo: ReportUserInfo? = null
    var activeInfo: QuareRixActiveInfo? = null


    /**
     * Must run after initView has bound growthPie and growthTv, because reading those lateinit
     * fields earlier throws. It builds three slices from the finished, unfinished and in-progress
     * counts, so counts of 3, 1 and 0 split the chart 75% and 25%, and the zero slice takes no
     * area.
     */
    fun updateView() {
        planInfo?.let { planInfo ->
            growthTv.text = planInfo.remark
            val entries = ArrayList<PieEntry>()
            entries.add(PieEntry(planInfo.finishCount, "已完成:${planInfo.finishCount}"))
            entries.add(PieEntry(planInfo.unFinishCount, "未完成:${planInfo.unFinishCount}"))
            entries.add(PieEntry(planInfo.processingCount, "进行中:${planInfo.processingCount}"))
            val dataSet = PieDataSet(entries, "").apply {
                // Colors from the shared palette are applied in slice order: finished, unfinished,
                // in progress.
                colors = ChartColors.pieColors()
            }
            val pieData = PieData(dataSet)
            pieData.setValueFormatter(PercentFormatter())
            pieData.setValueTextSize(11f)
            pieData.setValueTextColor(Color.WHITE)
            growthPie.animateXY(2000,2000)
            growthPie.data = pieData
            growthPie.invalidate()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_plan
    }

    override fun initListener() {
        setOnClick(growthDetailTv)
    }

    override fun initView() {

        tvIndex = findView(R.id.tvIndex)
        growthPie = findView(R.id.PlanPie)
        PieChartStyler.stylePieChart(growthPie)
        growthTv = findView(R.id.planContent)
        growthDetailTv = findView(R.id.planDetail)

        // A null activeInfo leaves the index label empty.
        tvIndex.text = activeInfo?.name

        updateView()


    }

    override fun initData() {
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            planInfo = it.getParcelable("planInfo")
            userInfo = it.getParcelable("userInfo")
            activeInfo = it.getParcelable("activeInfo")
        }
    }

    /**
     * The same event is logged for any view, and only growthDetailTv is registered in
     * initListener.
     */
    override fun processClick(v: View) {
        EventTracker.onEvent("HomesShooling",userInfo)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
