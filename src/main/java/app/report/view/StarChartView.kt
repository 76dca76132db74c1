/*
 * Screen contract for a class ranking chart built from a nullable list of star chart entries.
 */
package app.report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportStarCharInfo

interface StarChartView : IView {
    /**班级数据排行榜显示
     * @param personalList 班级数据
     * */
    fun showStarChart(personalList:List<ReportStarCharInfo>?)
}
