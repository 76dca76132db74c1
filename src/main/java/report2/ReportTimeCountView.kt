/*
 * Declares view callbacks for a time list and a count list, both of ReportTimeOrCountInfo.
 */
package report2

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo

interface ReportTimeCountView : IView {
    fun showTimeList(timeList: List<ReportTimeOrCountInfo>?)
    fun showCountList(countList: List<ReportTimeOrCountInfo>?)
}
