/*
 * Screen contract for the evaluation overview tab. It takes per-student totals and a separate
 * class ranking preview through two independent calls; either list may be null.
 */
package app.report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportAdvanceInfo
import com.albevik.growthcompass4.report.bean.ReportStarTotalPersonalInfo

interface StarTotalView :IView{

    /**评价总览Tab显示数据
     * @param personalList 单人数据
     * */
    fun showStarTotal(personalList: List<ReportStarTotalPersonalInfo>?)

    /**预览班级数据排行榜
     * @param advanceList 预览数据
     * */
    fun showAdvance(advanceList:List<ReportAdvanceInfo>?)
}
