package contract

import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean
import com.zenlavex.lib.base.IView

/** 过程评价分析: the activities to pick from and the per-class figures of one activity. */
interface ProgressAnalysisView : IView {
    fun onActivesLoaded(list: List<ActiveEntity>?)

    /** isShared: the rows are for the export, not the screen. */
    fun showAnalysis(tips: String?, classBeans: List<EvaluateAnalysisByClassBean>?, isShared: Boolean)
}
