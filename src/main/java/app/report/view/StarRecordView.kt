/*
 * Screen contract for a student's report records, delivered as one nullable root object.
 */
package app.report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportStarPersonalRecordRoot

import reportbase.ReportBaseView

interface StarRecordView:IView,ReportBaseView {

    /**显示学生评价报告记录数据
     * */
    fun showStarRecord(root:ReportStarPersonalRecordRoot?)
}
