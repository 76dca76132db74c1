/*
 * Receives homework reports, possibly null, and a course table from HomeworkPresenter.
 */
package homework

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableEntity
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean

interface HomeworkView: IView {
    fun showHomeworkReport(dataList: List<HomeworkReportBean>?)

    fun showCourseTable(data: CourseTableEntity)
}
