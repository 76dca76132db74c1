/*
 * Fetches school courses, a linked class, a school's teachers and an org's students with blocking
 * server calls, stores what succeeds through GrowthDbManager and passes it on to Commons or to a
 * callback. Each server call blocks its thread until the answer arrives, so the caller supplies
 * the background thread, and the suspend loaders switch to Dispatchers.Main only to run their
 * callback. Teacher and student lookups read the database first and go to the server only when
 * nothing is stored; both student loaders share findStudents for that step.
 */
package com.albevik.base.common

import app.common.GrowthDbManager
import app.evaluation.CommonModel
import app.evaluation.StudentModel
import app.evaluation.TeacherModel
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/*
 * The loaders Commons runs on an IO coroutine when its cache and the database have nothing: each
 * asks the server, stores what comes back and hands it to the cache or the caller.
 */

/** 获取学校课程 */
fun loadSchoolCourses(schoolId: String?, commons: Commons) {
    try {
        val response = CommonModel().requestSchoolCourses(schoolId).execute()
        val body = response.body()
        // A result is kept only when the HTTP call succeeded, a body was parsed and the body's own
        // isSuccessful flag is set; any other outcome leaves Commons unchanged.
        if (response.isSuccessful && body != null && body.isSuccessful) {
            commons.saveSchoolCourses(schoolId, body.target)
        }
    } catch (e: IOException) {
        // Only IOException is caught, so a network failure saves nothing while any other exception
        // reaches the caller.
        e.printStackTrace()
    }
}

/** 获取关联班级 */
fun loadLinkedClass(userId: String?, termId: String?, commons: Commons) {
    try {
        val response = CommonModel().requestLinkedClass(userId, termId).execute()
        val entity = response.body()?.target
        if (response.isSuccessful && response.body()?.isSuccessful == true && entity != null) {
            GrowthDbManager.getInstance().saveLinkedClass(userId, termId, entity)
            commons.setLinkedClass(userId, termId, entity)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/** 获取老师: the stored teachers of the school first, else the school's list from the server. */
suspend fun loadTeachEntity(schoolId: String?, teacherId: String?, block: (TeacherEntity) -> Unit) {
    var teacher = GrowthDbManager.getInstance().findTeacher(schoolId, teacherId)
    if (teacher == null) {
        try {
            val response = TeacherModel().loadTeachersCall(schoolId).execute()
            val list = response.body()?.target
            if (response.isSuccessful && response.body()?.isSuccessful == true && list != null) {
                // Every fetched teacher is stamped with the requested schoolId before the whole
                // list is saved, even when teacherId is not in it.
                list.forEach { it.schoolId = schoolId }
                GrowthDbManager.getInstance().saveTeachers(list)
                teacher = list.firstOrNull { it.id == teacherId }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // The callback runs only when a teacher was found, so on a miss or a failed call the caller
    // hears nothing.
    teacher?.let { withContext(Dispatchers.Main) { block(it) } }
}

/**
 * The stored students of the org matching ids; when none are stored, the org's students are
 * fetched, stored and matched the same way.
 */
private fun findStudents(orgId: String?, orgType: Int, sourceType: Int, termYear: String?,
                         schoolId: String?, match: (StudentEntity) -> Boolean): List<StudentEntity> {
    val db = GrowthDbManager.getInstance()
    val stored = db.queryStudents(orgId, orgType, sourceType, termYear, schoolId)
    // A non-empty stored list ends the search even if no student in it matches: with 30 stored and
    // none matching, the result is empty and the server is not asked.
    if (!stored.isNullOrEmpty()) return stored.filter(match)
    return try {
        val body = StudentModel().loadStudents(orgId, orgType, sourceType, termYear, schoolId).blockingFirst()
        val list = body.target
        if (!body.isSuccessful || list == null) return emptyList()
        db.saveStudents(list)
        list.filter(match)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}

/** 根据学生id集合获取学生 */
suspend fun loadStudentsFromIds(orgId: String?, orgType: Int, sourceType: Int, termYear: String?, schoolId: String?,
                                studentIds: List<String>?, studentList: MutableList<StudentEntity>,
                                block: (List<StudentEntity>) -> Unit) {
    // Matches are appended to the caller's list, which is not cleared first, and that same list
    // goes to the callback; a null studentIds matches no one.
    studentList.addAll(findStudents(orgId, orgType, sourceType, termYear, schoolId) { studentIds?.contains(it.id) == true })
    withContext(Dispatchers.Main) { block(studentList) }
}

/** 根据学生id或二维码id获取学生 */
suspend fun loadStudentFromId(orgId: String?, orgType: Int, sourceType: Int, termYear: String?, schoolId: String?,
                              qrcodeId: String?, studentId: String?, commons: Commons, block: (StudentEntity) -> Unit) {
    val student = findStudents(orgId, orgType, sourceType, termYear, schoolId) {
        // studentId wins when given; qrcodeId is compared only when studentId is null, and with
        // both null a student matches when its qrCodeId is null.
        if (studentId != null) it.id == studentId else it.qrCodeId == qrcodeId
    }.firstOrNull()
    student?.let { withContext(Dispatchers.Main) { block(it) } }
}
