package contract

import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByStageBean
import com.zenlavex.lib.base.IView

/** 测评情况分析(学程/活动): the school's courses and the per-class progress of one stage. */
interface EvaluateAnalysisViewContract : IView {
    fun onCoursesLoaded(courses: List<SchoolCourseEntity>?)

    /** tips: the server's summary line; isShared: the rows are for the export, not the screen. */
    fun showStatistics(tips: String?, list: MutableList<EvaluateAnalysisByStageBean>?, isShared: Boolean)
}
