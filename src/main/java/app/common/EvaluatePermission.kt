package app.common

import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.TeacherRoleEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What an evaluation allows at this moment. */
object EvaluatePermission {

    /**
     * True once beginTime ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") has come; a missing or unreadable
     * time does not hold the activity back.
     */
    @JvmStatic
    fun isBeginTimeValid(beginTime: String?): Boolean {
        if (beginTime.isNullOrBlank()) return true
        val text = beginTime.trim().replace('T', ' ')
        for (p in arrayOf(DateFormatHelper.DEFAULT_PATTERN, DateFormatHelper.DATE_PATTERN)) {
            try {
                val begin: Date = SimpleDateFormat(p, Locale.CHINA).parse(text) ?: continue
                return !begin.after(Date())
            } catch (e: ParseException) {
            }
        }
        return true
    }

    /** The evaluation date can be chosen (back-dated, never ahead: TimeView refuses that) for a known activity. */
    @JvmStatic
    fun canSelectTime(active: ActiveEntity?): Boolean = active != null

    @JvmStatic
    fun isTimeViewVisible(active: ActiveEntity?): Boolean = canSelectTime(active)

    /** An activity can be evaluated when it gives the user at least one evaluation button. */
    @JvmStatic
    fun isActiveEvaluatable(active: ActiveEntity?): Boolean = !active?.evaltionButtonList.isNullOrEmpty()

    /** HDXX 1 is the plain form; the other forms open the bottom bar. */
    @JvmStatic
    fun isHdxxOpen(hdxx: Int): Boolean = hdxx > 1

    /**
     * The roles and courses whose teachers the user evaluates in this activity: the RoleOrCourse
     * entries of his evaluation objects (userEChildList) open to the class's grade, narrowed to
     * courseId when one is given. A course of the activity (allCourse) is a subject group
     * (OrgEvaType 1), anything else a role (2). Mutual evaluation (activeType 2) takes every entry.
     */
    @JvmStatic
    fun getRoleList(active: ActiveEntity?, activeType: Int, evaluateId: String?, courseId: String?,
                    classId: String?): List<TeacherRoleEntity>? {
        val grade = Commons.getInstance().getOrgEntityById(classId)?.getGradeNumber()?.toString()
        val courses = active?.getAllCourse().orEmpty()
        return active?.getUserEChildList()
            ?.filter { activeType == 2 || grade == null || it.GradeNumbers.isNullOrEmpty() || grade in it.GradeNumbers }
            ?.flatMap { it.RoleOrCourse.orEmpty() }
            ?.mapNotNull { it.RoleCourseId }
            ?.distinct()
            ?.filter { courseId.isNullOrEmpty() || it == courseId }
            ?.map { id -> TeacherRoleEntity().apply { RoleId = id; OrgEvaType = if (id in courses) 1 else 2 } }
    }
}
