/*
 * View contract that receives evaluation records, possibly null, for display.
 */
package evaluation

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo

interface EvaluationView:IView {
    fun showEvaluationRecords(recordList: List<EvalutionRecordInfo>?)
}
