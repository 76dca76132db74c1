/*
 * Declares pie and bar chart callbacks over report chart data, on top of BaseReportView.
 */
package report2

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import basereport.BaseReportView

interface ReportChartView : IView, BaseReportView {
    fun showPieChart(pieDatas: List<ReportChartInfo>?)
    fun showBarChart(barDatas: List<ReportChartInfo>?)
}
