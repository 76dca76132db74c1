/*
 * Declares the view side of a course table screen, which also acts as a StatusView.
 */
package coursetable

import app.report.StatusView
import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableEntity

interface CourseTableView : IView, StatusView {
    fun showCourseTable(courseEntity: CourseTableEntity?)
}
