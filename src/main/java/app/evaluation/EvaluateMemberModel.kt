/*
 * Builds the list of EvaluateMemberInfo offered as evaluation participants. It chooses by
 * activeType, eobjType and hpCount between class students, teachers assembled from role groups,
 * and MutualEntity rows. Each loader returns an Rx Observable built from BaseModel's apiServer or
 * from fresh StudentModel, TeacherModel and CommonModel instances, and the private converters in
 * the companion object turn raw BaseBean responses into member lists. Most converters return an
 * empty list for an unsuccessful response. Network errors reach the subscriber, except in
 * loadCourseTeachers, which turns them into an empty list.
 */
package app.evaluation

import android.util.Log

import app.common.EvaluatePermission

import com.albevik.base.base.BaseModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TeacherRootByGroup
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.MutualEntity
import com.albevik.base.entity.evaluate.TeacherRoleEntity
import com.albevik.base.entity.request.TeacherByCourseBean
import com.albevik.base.entity.request.TeacherByCourseRequest
import com.albevik.base.entity.request.TeacherRoleRequest

import io.reactivex.Observable

import app.rx.RxHelper

class EvaluateMemberModel : BaseModel() {
    /**
     * 加载参与主体
     */
    fun loadEvaluateMembers(activeEntity: ActiveEntity?, evaluateId: String?, stageId: String?,
                            teacherId: String?, termId: String?, courseId: String?, eobjType: Int, schoolId: String?,
                            classId: String?, activeType: Int): Observable<List<EvaluateMemberInfo>> {
        // The term is looked up once; if the lookup gives null, termYear stays null and termType
        // falls back to 1 on the mutual path.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        // activeType 2 takes the mutual path whatever eobjType is. Otherwise eobjType 2 picks
        // teachers and any other value picks students. For example, activeType 2, eobjType 1 and a
        // null activeEntity give hpType 1 and hpCount 0, so the result is every enabled classmate
        // except teacherId.
        return if (activeType == 2) {
            loadMembersFromMutual(
                activeEntity,
                eobjType,
                classId,
                schoolId,
                evaluateId,
                stageId,
                teacherId,
                termId,
                termEntity?.termYear,
                termEntity?.termType ?: 1,
                activeEntity?.HPFW ?:1,
                activeEntity?.HPCS?:0
            )
        } else {
            if(eobjType == 2){
                // The role list is sent to the server in loadTeacherMembers, and it also filters
                // JGTeacher entries when activeType is 4.
                val roleList = EvaluatePermission.getRoleList(activeEntity,activeType,evaluateId,courseId,classId)
                loadTeacherMembers(roleList, schoolId, classId,termId,activeType)
            }else {
                loadStudentMembers(termId, schoolId, classId, termEntity?.termYear)
            }
        }
    }

    /**
     * With eobjType 2 and hpCount 0 the result is the class teacher list. Every other combination
     * fetches MutualEntity rows and converts each one, in order, through
     * EvaluateMemberInfo.mutual2Member.
     */
    fun loadMembersFromMutual(activeEntity : ActiveEntity?,eobjType: Int, classId: String?, schoolId: String?, evaluateId: String?,
                                      stageId: String?, pjrId: String?, termId: String?, termYear: String?, termType: Int,
                                      hpType : Int ,hpCount : Int) : Observable<List<EvaluateMemberInfo>>{
        if(eobjType == 2 && hpCount == 0){
            return loadClassTeachers(activeEntity,evaluateId,termId,schoolId,classId)
        }
        return loadMutualEntities(
            activeEntity,
            eobjType,
            classId,
            schoolId,
            evaluateId,
            stageId,
            pjrId,
            termId,
            termYear,
            termType,hpType,hpCount
        ).map { mutualToMembers(it) }
    }

    /**
     * eobjType 1 with hpCount 0 builds the rows locally from the class student list, filtered by
     * hpType and excluding pjrId. Any other case asks CommonModel.loadMutuals, which gets termYear
     * and termType but not termId.
     */
    fun loadMutualEntities(activeEntity : ActiveEntity?,eobjType: Int, classId: String?, schoolId: String?, evaluateId: String?,
                                   stageId: String?, pjrId: String?, termId: String?, termYear: String?,
                                   termType: Int, hpType: Int, hpCount: Int): Observable<List<MutualEntity>> {
        return if (eobjType == 1 && hpCount == 0) {
            loadStudentMutuals(classId, termYear, schoolId, hpType, pjrId)
        }else{
            CommonModel()
                .loadMutuals(
                    eobjType,
                    classId,
                    schoolId,
                    evaluateId,
                    stageId,
                    pjrId,
                    termYear,
                    termType
                )
        }
    }

    fun loadStudentMutuals(
        classId: String?,
        termYear: String?,
        schoolId: String?,
        hpType: Int,
        pjrId: String?
    ): Observable<List<MutualEntity>> {
        // The student query is the same as in loadStudentMembers, but this chain adds no
        // switchSchedulers of its own before buildMutualList runs.
        return StudentModel()
            .loadStudents(
                classId,
                2,
                1,
                termYear,
                schoolId
            )
            .map { buildMutualList(hpType, pjrId, it) }
    }

    fun loadStudentMembers(
        termId: String?,
        schoolId: String?,
        classId: String?,
        termYear: String?
    ): Observable<List<EvaluateMemberInfo>> {
        // Here the scheduler switch comes before the map, so studentsToMembers runs after the
        // switch.
        return StudentModel()
            .loadStudents(
                classId,
                2,
                1,
                termYear,
                schoolId
            )
            .compose(RxHelper.RxSchedulers.switchSchedulers())
            .map {
                studentsToMembers(it)
            }
    }

    fun loadTeacherMembers(
        roleList: List<TeacherRoleEntity>?,
        schoolId: String?,
        classId: String?,
        termId: String?,
        activeType : Int
    ): Observable<List<EvaluateMemberInfo>> {
        // The request carries the role list, class and term. schoolId is used only by the teacher
        // and course lookups zipped below.
        val request = TeacherRoleRequest().apply {
            teacherRoleList = roleList
            this.classId = classId
            this.termId = termId
        }
        // zip pairs one item from each of the three sources, so the group result, the school
        // teacher list and the course list are always combined together. An error from any source
        // fails the whole result; doOnError logs it and it still reaches the subscriber.
        return Observable.zip(
            apiServer
                .getTeacherRootByGroup(request),
            TeacherModel()
                .loadTeacherList2(schoolId),
            CommonModel()
                .loadSchoolCourseList(schoolId)
        ) { teacherRootByGroup, teacherList, schoolCourse ->
            buildTeacherMembers(roleList,activeType,teacherRootByGroup,teacherList,schoolCourse)
        }
            .compose(RxHelper.RxSchedulers.switchSchedulers())
            .doOnError {
                logError(it)
            }
    }

    /**
     * Joins the teachers returned for courseIds, which is passed unchanged into courseS, with the
     * school teacher list. Any error, from either request, ends as an empty list instead of an
     * error.
     */
    fun loadCourseTeachers(
        schoolId: String?,
        termId: String?,
        courseIds: String
    ): Observable<List<EvaluateMemberInfo>> {
        return Observable.zip(
            TeacherModel().loadTeacherList2(schoolId),
            requestTeachersByCourse(schoolId, termId, courseIds)
        ) { teacherList, teacherByCourseList ->
           courseTeachersToMembers(teacherList,teacherByCourseList)
        }.onErrorReturn { it.emptyOnError() }
    }

    fun loadClassTeachers(activeEntity : ActiveEntity?,evaluateId: String?,
                                  termId : String?,schoolId: String?, classId: String?):Observable<List<EvaluateMemberInfo>>{
        // This is the teacher branch of loadEvaluateMembers with activeType fixed at 2 and
        // courseId null.
        val roleList = EvaluatePermission.getRoleList(activeEntity,2,evaluateId,null,classId)
        return loadTeacherMembers(roleList,schoolId,classId,termId,2)
    }

    fun requestTeachersByCourse(
        schoolId: String?,
        termId: String?,
        courseIds: String
    ): Observable<BaseBean<List<TeacherByCourseBean>>>? {
        // Builds the by-course request from school, term and the course id string. The call is
        // switched to the shared schedulers and then zipped in loadCourseTeachers.
        val request = TeacherByCourseRequest().apply {
            this.schoolId = schoolId
            this.termId = termId
            courseS = courseIds
        }
        return apiServer
            .getTeachersByCourse(
                request
            )
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    companion object {
        /**
         * Used with onErrorReturn: it logs the message, which becomes "null" when absent, and
         * returns a fresh empty list so the stream completes normally.
         */
        private fun Throwable.emptyOnError(): MutableList<EvaluateMemberInfo> {
            Log.e("ERRR==>253", this.message.toString())
            return mutableListOf()
        }

        /**
         * Only the success of teacherByCourseList is checked. teacherList's target is read
         * regardless, and a null list means no matches. Each course row is joined to a school
         * teacher where SKJS equals id, rows with no match are dropped, and isGroupLeader is
         * always false. A teacher who appears in two course rows is added twice.
         */
        private fun courseTeachersToMembers(teacherList: BaseBean<*>, teacherByCourseList: BaseBean<*>): List<EvaluateMemberInfo> {
            val data = mutableListOf<EvaluateMemberInfo>()
            if (teacherByCourseList.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                val rootList = teacherList.target as List<TeacherEntity>?
                @Suppress("UNCHECKED_CAST")
                val teacherByCourse = teacherByCourseList.target as List<TeacherByCourseBean>?
                teacherByCourse?.forEach {
                    val teacher = rootList?.find { tc -> tc.id == it.SKJS }
                    teacher?.let { tc ->
                        EvaluateMemberInfo.teacher2Member(tc,false).run {
                            data.add(this)
                        }
                    }
                }
            }
            return data
        }

        /**
         * Merges two groups into one list of enabled teachers, with each id at most once.
         * roleTeacher entries come first, and a repeated teacher gets the extra course name
         * appended. For example, KCId rows named Math and then Art give one member with courseName
         * "Math,Art". JGTeacher entries follow; they add only unseen ids and carry no course name.
         */
        private fun buildTeacherMembers(roleList: List<TeacherRoleEntity>?, activeType: Int, teacherRootByGroup: BaseBean<*>,
                                                    teacherList: BaseBean<*>, schoolCourse: BaseBean<*>) : List<EvaluateMemberInfo> {
            val data = mutableListOf<EvaluateMemberInfo>()
            // The group and teacher responses must both succeed. The course response is not
            // checked, and a null course list only leaves course names null.
            if (teacherRootByGroup.isSuccessful && teacherList.isSuccessful) {
                val teacherRootByGroup = teacherRootByGroup.target as TeacherRootByGroup
                @Suppress("UNCHECKED_CAST")
                val teacherEntities = teacherList.target as List<TeacherEntity>?
                @Suppress("UNCHECKED_CAST")
                val courseEntities = schoolCourse.target as List<SchoolCourseEntity>?

                val idList = mutableListOf<String>()

                //科组中负责老师列表(课程)
                teacherRootByGroup.roleTeacher?.forEach { roleTeacher ->
                    roleTeacher.teacherList?.forEach {
                        // A teacher missing from the school list, or not enabled, is skipped and
                        // never enters idList.
                        val teacher = teacherEntities?.find { tc -> tc.id == it.id }
                        teacher?.let { tc ->
                            if (tc.isEnable()) {
                                if (!idList.contains(it.id)) {
                                    idList.add(it.id)
                                }else {
                                    //科组中包含多门课程
                                    val memberInfo = data.find { ti ->
                                        ti.collegeObjectId == tc.id
                                    }
                                    memberInfo?.let { mb ->
                                        val course =
                                            courseEntities?.find { co -> co.id == it.KCId }
                                        course?.name?.let { name ->
                                            mb.courseName =
                                                "${mb.courseName},$name"
                                        }
                                    }
                                    // This returns from the let only, so the repeat adds no new
                                    // entry and the loop goes on to the next teacher.
                                    return@let
                                }
                                // The first occurrence fixes isGroupLeader and the first course
                                // name for this teacher.
                                EvaluateMemberInfo.teacher2Member(tc, it.isGroupLeader)
                                    .run {
                                        this.courseName = courseEntities?.find { co -> co.id == it.KCId }?.name
                                        data.add(this)
                                    }
                            }
                        }
                    }
                }

                // Each role maps to a ZZLB value: orgEvaType 1 becomes 2 and anything else becomes
                // 1. Duplicates are harmless because the list is only used with contains.
                val zzlbList = mutableListOf<Int>()
                roleList?.forEach {
                    if(it.orgEvaType == 1){
                        zzlbList.add(2)
                    }else{
                        zzlbList.add(1)
                    }
                }
                //教研组中老师列表(学科)
                teacherRootByGroup.JGTeacher?.forEach { jgTeacher ->
                    jgTeacher.teacherList.forEach {
                        // The ZZLB filter applies only when activeType is 4, and every entry
                        // passes for any other activeType. With activeType 4 and a null or empty
                        // roleList, zzlbList is empty and no JGTeacher entry is added.
                        if(activeType !=4 || zzlbList.contains(it.ZZLB)) {
                            val teacher = teacherEntities?.find { tc -> tc.id == it.id }
                            teacher?.let { tc ->
                                if(tc.isEnable() && !idList.contains(it.id)){
                                    idList.add(it.id)
                                    EvaluateMemberInfo.teacher2Member(tc, it.isGroupLeader).run {
                                        data.add(this)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return data
        }

        /**
         * 学生列表
         */
        private fun studentsToMembers(it: BaseBean<*>): MutableList<EvaluateMemberInfo> {
            // Keeps only enabled students, in response order. An unsuccessful response or a null
            // list gives an empty list.
            val data = mutableListOf<EvaluateMemberInfo>()
            if (it.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                val studentList = it.target as List<StudentEntity>?
                studentList?.forEach { se ->
                    if (se.isEnable) {
                        EvaluateMemberInfo.student2Member(se).run {
                            data.add(this)
                        }
                    }
                }
            }
            return data
        }

        /**
         * hpType 1 keeps every enabled student except the evaluator pjrId. hpType 2 also requires
         * the evaluator's groupId, and any other hpType yields an empty list.
         */
        private fun buildMutualList(hpType: Int, pjrId: String?, it: BaseBean<*>): MutableList<MutualEntity> {
            val data = mutableListOf<MutualEntity>()
            if (!it.isSuccessful) {
                return data
            }
            @Suppress("UNCHECKED_CAST")
            val studentList = it.target as List<StudentEntity>?
            when (hpType) {
                1 -> {
                    studentList?.forEach { se ->
                        if (se.isEnable && se.id != pjrId) {
                            MutualEntity().apply {
                                this.id = se.id
                                gender = se.gender
                                name = se.name
                                photo = se.photo
                                userType = 2
                            }.also { mu ->
                                data.add(mu)
                            }
                        }
                    }
                }
                //小组内
                2 -> {
                    // If pjrId is not in the list, groupId is null, so only enabled students whose
                    // groupId is null are kept.
                    val groupId = studentList?.find { st -> st.id == pjrId }?.groupId
                    Log.e("groupId","小组内互评 小组id  groupId=>$groupId")
                    studentList?.forEach { se ->
                        if (se.isEnable && se.id != pjrId && se.groupId == groupId) {
                            MutualEntity().apply {
                                this.id = se.id
                                gender = se.gender
                                name = se.name
                                photo = se.photo
                                userType = 2
                            }.also { mu ->
                                data.add(mu)
                            }
                        }
                    }
                }
            }
            return data
        }

        private fun mutualToMembers(it: List<MutualEntity>): MutableList<EvaluateMemberInfo> {
            val data = mutableListOf<EvaluateMemberInfo>()
            // Conversion keeps the MutualEntity order, and an empty input gives an empty list.
            it.forEach { me ->
                EvaluateMemberInfo.mutual2Member(me).run {
                    data.add(this)
                }
            }
            return data
        }

        /**
         * Used by doOnError in loadTeacherMembers; it logs the message but does not stop the
         * error.
         */
        private fun logError(it: Throwable) {
            Log.e("ERRR==>253", it.message.toString())
        }
    }


}
