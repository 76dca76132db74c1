package common

import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.TeacherRole
import com.albevik.base.entity.evaluate.ActiveEntity

/** Narrows a loaded activity to what one user may evaluate. */
object ActiveHelper {

    /**
     * Parent or student: the activity takes the class's grade, and keeps the child activities open
     * to that grade (those naming no grade stay). An unknown class leaves the activity as it is.
     */
    @JvmStatic
    fun forClass(classId: String?, active: ActiveEntity): ActiveEntity {
        val grade = Commons.getInstance().getOrgEntityById(classId)?.getGradeNumber() ?: return active
        active.setGradeNumber(grade)
        active.setEvaChildList(active.getEvaChildList()?.filter {
            it.GradeNumber.isNullOrEmpty() || it.GradeNumber.contains(grade.toString())
        })
        return active
    }

    /**
     * Teacher: allCourse becomes the courses of his course table, and the activity keeps the
     * evaluation entries whose role or course is one of his roles or courses.
     */
    @JvmStatic
    fun forTeacher(role: TeacherRole?, table: CourseTableEntity?, active: ActiveEntity): ActiveEntity {
        val courses = table?.getClassScheduleList()?.mapNotNull { it.getCourseId() }?.distinct().orEmpty()
        val ids = role?.RoleIds.orEmpty() + courses
        active.setAllCourse(courses)
        return keepRoleOrCourse(active) { it in ids }
    }

    /** The activity keeps the evaluation entries for the evaluated object eobjCode (null keeps all). */
    @JvmStatic
    fun withEobj(active: ActiveEntity, eobjCode: String?): ActiveEntity =
        if (eobjCode.isNullOrEmpty()) active else keepRoleOrCourse(active) { it == eobjCode }

    private fun keepRoleOrCourse(active: ActiveEntity, keep: (String?) -> Boolean): ActiveEntity {
        active.setUserEChildList(active.getUserEChildList()?.filter { entry ->
            entry.RoleOrCourse?.any { keep(it.RoleCourseId) } == true
        })
        return active
    }
}
