/*
 * Declares the view callback that receives a possibly null list of class record details.
 */
package report2

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportClassesRecordDetailInfo

interface ReportClassesDetailView : IView {
    fun showClassesDetail(detailList: List<ReportClassesRecordDetailInfo>?)
}
