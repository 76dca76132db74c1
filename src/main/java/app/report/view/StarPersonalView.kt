/*
 * Screen contract for a student's personal report dimensions; it also takes on the ReportBaseView
 * callbacks.
 */
package app.report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportStarPersonalInfo

import reportbase.ReportBaseView

interface StarPersonalView : IView, ReportBaseView {

    /**显示学生评价报告 个人维度数据
     * @param personalList 个人数据
     * */
    fun showStarPersonal(personalList: List<ReportStarPersonalInfo>?)
}
