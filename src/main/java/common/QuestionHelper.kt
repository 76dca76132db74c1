package common

import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.QuestionEntity
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** Turns questionnaire records into the questions shown, and picks the indexes an evaluation uses. */
class QuestionHelper {

    companion object {
        @JvmField
        val instance = QuestionHelper()

        /** Category of questions about teachers: asked once for each course of the class. */
        private const val TEACHER_QUESTION = 3
    }

    /** The school's indexes that hang under one of the given indexes. */
    fun filterNestedIndexes(evaIndexList: List<EvalutionIndexInfo>, indexList: List<EvalutionIndexInfo>): List<EvalutionIndexInfo> {
        val parents = indexList.map { it.id }.toSet()
        return evaIndexList.filter { it.parentId in parents }
    }

    /** The school's indexes that are one of the given indexes. */
    fun filterDirectIndexes(evaIndexList: List<EvalutionIndexInfo>, indexList: List<EvalutionIndexInfo>): List<EvalutionIndexInfo> {
        val ids = indexList.map { it.id }.toSet()
        return evaIndexList.filter { it.id in ids }
    }

    /**
     * Adds the questions to out. A question about teachers is added once for each course of the
     * class's course table that the user may evaluate (objects naming no course allow all).
     */
    fun buildQuestions(list: List<QuestionEntity>?, courseTable: CourseTableEntity?, out: MutableList<QuestionInfo>,
                       objects: List<UserEObjectEntity>?, indexType: Int) {
        val allowed = objects?.flatMap { o -> o.RoleOrCourse.orEmpty().mapNotNull { it.RoleCourseId } }?.toSet().orEmpty()
        val courses = courseTable?.getClassScheduleList().orEmpty()
            .filter { it.getCourseId() != null && (allowed.isEmpty() || it.getCourseId() in allowed) }
            .distinctBy { it.getCourseId() }
        list?.forEach { entity ->
            val question = toQuestion(entity)
            if (question.SSLB != TEACHER_QUESTION) {
                out.add(question)
                return@forEach
            }
            courses.forEach { course ->
                out.add(toQuestion(entity).apply {
                    CourseId = course.getCourseId()
                    CourseName = course.getCourseName()
                })
            }
        }
    }

    /** Adds the questions to out, each once. */
    fun fillQuestionInfos(list: List<QuestionEntity>?, out: MutableList<QuestionInfo>, objects: List<UserEObjectEntity>?) {
        list?.forEach { out.add(toQuestion(it)) }
    }

    /** The question's content is its JSON form; the record's id and name fill what it lacks. */
    private fun toQuestion(entity: QuestionEntity): QuestionInfo {
        val info = try {
            Gson().fromJson(entity.getContent(), QuestionInfo::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: QuestionInfo()
        if (info.Id == null) info.Id = entity.getId()
        info.QuestionId = entity.getId()
        if (info.TMMC == null) info.TMMC = entity.getName()
        return info
    }
}
