/*
 * Builds observables for report screens. The personal report comes straight from the API. Activity
 * lists zip a roster (students or teachers) with the active-subject list and merge them into one
 * row list per person. The merge runs inside the zip function, and each stream goes through
 * RxHelper.switchSchedulers. queryActiveSubjects uses the teacher path for eobjType 2 and the
 * student path otherwise.
 */
package reportbuilder

import android.text.TextUtils
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import app.evaluation.StudentModel
import app.evaluation.TeacherModel
import io.reactivex.Observable
import app.rx.RxHelper
import com.albevik.base.base.BaseModel as ReportServiceBase

/**
 * 报告模块 Model
 */
class ReportAssembler : ReportServiceBase() {
    /**
     * 合并学生和活跃项目数据
     */
    private fun mergeStudentSubjects(
        request: ReportRequest?, t1: BaseBean<List<StudentEntity>>,
        t2: BaseBean<List<ClassSubjectActiveBean>>
    ): BaseBean<List<ClassSubjectActiveBean>> {
        // If either response failed, t2 is returned unmerged with the failed response's status and
        // message, so the failure reaches the subscriber.
        if (t1.isSuccessful && t2.isSuccessful) {
            // Output order follows the roster, not the activity list. Activity records whose xsId
            // matches no listed student are dropped.
            val subjects: MutableList<ClassSubjectActiveBean> = ArrayList<ClassSubjectActiveBean>()
            val students: List<StudentEntity> = t1.target
            val subjectsOri: List<ClassSubjectActiveBean> = t2.target
            for (student in students) {
                // Disabled students are skipped even when they have activity records.
                if (!student.isEnable) {
                    continue
                }
                var target: MutableList<ClassSubjectActiveBean> = ArrayList<ClassSubjectActiveBean>()
                // Each student scans the full activity list, so the work grows with students times
                // records.
                for (subject in subjectsOri) {
                    if (TextUtils.equals(subject.xsId, student.id)) {
                        target.add(subject)
                    }
                }
                if (target.isEmpty()) {
                    // Without records, a placeholder row is added only when the request has a
                    // classId and the student belongs to it. For example, with request classId
                    // "A", a student in "A" gets a row holding id, name and classId, while a
                    // student in "B" is left out. A null request throws here.
                    if (!TextUtils.isEmpty(request!!.classId) && TextUtils.equals(student.classId, request.classId)) {
                        val bean = ClassSubjectActiveBean()
                        bean.xsId = student.id
                        bean.xsxm = student.name
                        bean.classId = student.classId
                        subjects.add(bean)
                    }
                } else {
                    for (be in target) {
                        // A name already supplied by the server is kept; the roster name fills it
                        // only when it is empty.
                        if (TextUtils.isEmpty(be.xsxm)) {
                            be.xsxm = student.name
                        }
                        // classId is always overwritten from the roster student.
                        be.classId = student.classId
                        subjects.add(be)
                    }
                }
            }
            // t2's target is replaced with the merged list, and the same bean is returned.
            t2.target = subjects
        } else if (t2.isSuccessful) {
            t2.code = t1.code
            t2.message = t1.message
        }
        return t2
    }

    /**
     * 合并教师和活跃项目数据
     */
    private fun mergeTeacherSubjects(
        request: ReportRequest?, t1: BaseBean<List<TeacherEntity>>,
        t2: BaseBean<List<ClassSubjectActiveBean>>
    ): BaseBean<List<ClassSubjectActiveBean>> {
        // Same merge as for students, but there is no enable filter, the placeholder needs only a
        // non-empty request classId with no class match, and no classId is set on rows.
        if (t1.isSuccessful && t2.isSuccessful) {
            val subjects: MutableList<ClassSubjectActiveBean> = ArrayList<ClassSubjectActiveBean>()
            val students: List<TeacherEntity> = t1.target
            val subjectsOri: List<ClassSubjectActiveBean> = t2.target
            // student here holds a TeacherEntity; records are matched on xsId against the teacher
            // id.
            for (student in students) {
                var target: MutableList<ClassSubjectActiveBean> = ArrayList<ClassSubjectActiveBean>()
                for (subject in subjectsOri) {
                    if (TextUtils.equals(subject.xsId, student.id)) {
                        target.add(subject)
                    }
                }
                if (target.isEmpty()) {
                    // Example: with request classId "A", every teacher without records gets a
                    // placeholder row; with an empty classId, those teachers are omitted.
                    if (!TextUtils.isEmpty(request!!.classId)) {
                        val bean = ClassSubjectActiveBean()
                        bean.xsId = student.id
                        bean.xsxm = student.name
                        subjects.add(bean)
                    }
                } else {
                    for (be in target) {
                        if (TextUtils.isEmpty(be.xsxm)) {
                            be.xsxm = student.name
                        }
                        subjects.add(be)
                    }
                }
            }
            t2.target = subjects
        } else if (t2.isSuccessful) {
            t2.code = t1.code
            t2.message = t1.message
        }
        return t2
    }

    /**
     * 获取学生个人评价报告
     */
    fun queryPersonalReport(
        reportRequest: ReportRequest
    ): Observable<BaseBean<PersonalSubjectActiveInfo?>?> {
        // Passes the API result through with only the scheduler switch and no merging.
        return apiServer.loadReportCharacter(reportRequest)
            .compose<BaseBean<PersonalSubjectActiveInfo?>?>(
                RxHelper.switchSchedulers<BaseBean<PersonalSubjectActiveInfo?>?>()
            )
    }

    /**
     * 评价活跃度
     */
    fun queryActiveSubjects(
        reportRequest: ReportRequest,
        eobjType: Int
    ): Observable<BaseBean<List<ClassSubjectActiveBean>>> {
        // Only the value 2 selects teachers; every other value, including unknown ones, loads
        // students.
        return if (eobjType == 2) {
            queryTeacherActive(reportRequest)
        } else {
            queryStudentActive(reportRequest)
        }
    }

    /**
     * 评价活跃度
     */
    fun queryStudentActive(
        reportRequest: ReportRequest?
    ): Observable<BaseBean<List<ClassSubjectActiveBean>>> {
        // zip pairs the first emission of each source before merging; an error from either source
        // ends the combined stream with that error. reportRequest is declared nullable, but a null
        // request throws at reportRequest!!.
        return Observable.zip<BaseBean<List<StudentEntity>>, BaseBean<List<ClassSubjectActiveBean>>, BaseBean<List<ClassSubjectActiveBean>>>(
            StudentModel().loadStudents(reportRequest!!.getSchoolId(), 0, 1, reportRequest.getTermYear(), reportRequest.getSchoolId()),
            apiServer.loadActiveSubjects(reportRequest),
            { t1, t2 ->
                mergeStudentSubjects(
                    reportRequest, t1,
                    t2
                )
            })
            .compose<BaseBean<List<ClassSubjectActiveBean>>>(
                RxHelper.switchSchedulers<BaseBean<List<ClassSubjectActiveBean>>>()
            )
    }

    /**
     * 评价活跃度
     */
    fun queryTeacherActive(
        reportRequest: ReportRequest?
    ): Observable<BaseBean<List<ClassSubjectActiveBean>>> {
        // The teacher roster is fetched by school id only, so the term from the request does not
        // filter it.
        return Observable.zip<BaseBean<List<TeacherEntity>>, BaseBean<List<ClassSubjectActiveBean>>, BaseBean<List<ClassSubjectActiveBean>>>(
            TeacherModel().loadTeacherList2(reportRequest!!.getSchoolId()),
            apiServer.loadActiveSubjects(reportRequest),
            { t1, t2 ->
                mergeTeacherSubjects(
                    reportRequest, t1,
                    t2
                )
            })
            .compose<BaseBean<List<ClassSubjectActiveBean>>>(
                RxHelper.switchSchedulers<BaseBean<List<ClassSubjectActiveBean>>>()
            )
    }
}
