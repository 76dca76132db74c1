/*
 * Declares view callbacks for a person ranking and an index list, each possibly null.
 */
package report2

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.growthcompass4.report.bean.ReportPersonRankInfo

interface ReportRankView : IView {
    fun showPersonRank(barDatas: List<ReportPersonRankInfo>?)
    fun showIndexList(indexList: List<PenultIndexInfo>?)
}
