/*
 * Declares view callbacks for class records, grade courses with a grade number, and an index list.
 * Unlike the other callbacks here, showGradeCourses takes a mutable list.
 */
package report2

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.growthcompass4.report.bean.ReportClassesRecordInfo

interface ReportClassesRecordView : IView {
    fun showClassesRecords(scoreList: List<ReportClassesRecordInfo>?)
    fun showGradeCourses(
        gradeNum: String?,
        list: MutableList<CourseTableInfo>?
    )

    fun showIndexList(indexList: List<PenultIndexInfo>?)
}
