package app.evaluation

import app.common.GrowthDbManager
import app.rx.RxHelper
import com.albevik.base.base.BaseModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.StudentRequest
import io.reactivex.Observable

/**
 * Students of a school, grade, class or group (orgType 0, 1, 2, 3/4; see
 * GrowthDbManager.buildStudentQuery). The local copy is served when it holds any; otherwise the
 * school's students are fetched, stored under the source type asked for (and the term year asked
 * for, or the current one, when they carry none), and read back with the same filter.
 */
class StudentModel : BaseModel() {

    fun loadStudents(
        orgId: String?, orgType: Int, sourceType: Int, termYear: String?, schoolId: String?
    ): Observable<BaseBean<List<StudentEntity>>> {
        val db = GrowthDbManager.getInstance()
        val cached = db.queryStudents(orgId, orgType, sourceType, termYear, schoolId)
        if (!cached.isNullOrEmpty()) {
            val bean = BaseBean<List<StudentEntity>>()
            bean.code = 0
            bean.target = cached
            return Observable.just(bean)
        }
        val request = StudentRequest()
        request.schoolId = schoolId
        request.isDelete = 1
        return apiServer.getOrgStudents(request)
            .map { bean ->
                val students = bean.target
                if (bean.isSuccessful && students != null) {
                    students.forEach {
                        if (it.getTermYear() == null) it.setTermYear(termYear ?: Commons.getInstance().termEntity?.termYear)
                        if (it.getSchoolId() == null) it.setSchoolId(schoolId)
                        it.setSourceType(sourceType)
                    }
                    db.saveStudents(students)
                    bean.target = db.queryStudents(orgId, orgType, sourceType, termYear, schoolId) ?: students
                }
                bean
            }
            .compose(RxHelper.switchSchedulers())
    }
}
