/*
 * Declares the view callback that receives a possibly null list of school courses.
 */
package quarerix

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.SchoolCourseEntity

interface SchoolCourseView : IView {
    fun showSchoolCourses(courses: List<SchoolCourseEntity>?)
}
