/*
 * Screen contract for a stage evaluation report, which receives index info and per-stage personal
 * rows together; either may be null.
 */
package app.report.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.bean.PersonalListByStageBean

interface StageReportView : IView {

    /**显示阶段评价报告数据
     * */
    fun showStageReport(indexList: List<EvalutionIndexInfo>?,
                        list:List<PersonalListByStageBean>?)

}
