/*
 * Declares view callbacks for a course table list and a star count, each possibly null.
 */
package quarerix

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.quarerix.bean.StarCountInfo

interface CourseStarCountView : IView {
    fun showCourseTables(list: List<CourseTableInfo>?)
    fun showStarCount(countInfo: StarCountInfo?)
}
