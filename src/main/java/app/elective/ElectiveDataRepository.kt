/*
 * Exposes elective-course data as RxJava Observables. Most methods wrap one apiServer call and
 * apply RxHelper.switchSchedulers. The others use Observable.zip to pair two sources and merge
 * them in memory: student rosters with score lists, index definitions with records, and school
 * students with attendance or report rows. loadElectivesByGrade is the only method that reads and
 * writes the local database, through GrowthDbManager, with a refresh flag held in AppStateManager.
 * groupModel and studentModel are created on first use and reused afterwards. When a source fails,
 * the methods that return bare lists emit an empty list.
 */
package app.elective

import android.util.Log
import com.albevik.base.base.BaseModel as BaseRepository
import app.common.AppStateManager
import app.common.GrowthDbManager
import app.common.IndexLookup
import app.evaluation.CommonModel
import app.evaluation.EvaluationIndexModel
import app.evaluation.GroupModel
import app.evaluation.StudentModel
import app.elective.roster.ElectiveRoster
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectiveByGradeRequest
import com.albevik.base.entity.ElectiveIndexBean
import com.albevik.base.entity.ElectiveMember
import com.albevik.growthcompass4.elective.bean.ElectiveRequest
import com.albevik.base.entity.ElectiveRuleRequest
import com.albevik.base.entity.ElectiveSignCountRequest
import com.albevik.base.entity.ElectiveSignCountRoot
import com.albevik.base.entity.ElectiveSignRequest
import com.albevik.base.entity.ElectiveSignedBean
import com.albevik.base.entity.ElectivesRequest
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.SchoolElectiveRequest
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.elective.bean.ClassBean
import com.albevik.growthcompass4.elective.bean.ElectiveAttendanceReportBean
import com.albevik.growthcompass4.elective.bean.ElectiveAttendanceRequest
import com.albevik.growthcompass4.elective.bean.ElectiveEvaluateRequest
import com.albevik.growthcompass4.elective.bean.ElectiveGradeLimit
import com.albevik.growthcompass4.elective.bean.ElectiveMemberRequest
import com.albevik.growthcompass4.elective.bean.ElectiveRecordBean
import com.albevik.growthcompass4.elective.bean.ElectiveReportBean
import com.albevik.growthcompass4.elective.bean.ElectiveReportInfo
import com.albevik.growthcompass4.elective.bean.ElectiveReportRecordBean
import com.albevik.growthcompass4.elective.bean.ElectiveReportRequest
import com.albevik.growthcompass4.elective.bean.ElectiveResultBean
import com.albevik.growthcompass4.elective.bean.ElectiveRule
import com.albevik.growthcompass4.elective.bean.RevokeBean
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.rx.RxHelper

class ElectiveDataRepository : BaseRepository() {

    /**
     * Created on the first call to loadGroups2 and reused by later calls; only that method reads
     * it.
     */
    private var groupModel: GroupModel? = null
    /**
     * Created on the first call to loadStudentSource or loadStudentsForCurriculum and shared by
     * both; loadAttendanceWithStudents builds its own StudentModel instead.
     */
    private var studentModel: StudentModel? = null

    /**
     * 加载选修课小组及得分
     */
    fun loadElectiveMembers(request: ElectiveRequest): Observable<BaseBean<List<ElectiveMember>>> {
        // The members returned here are groups, not students, each carrying its group score (see
        // loadMembersWithGroups).
        return loadMembersWithGroups(request)
    }

    /**
     * 加载选修课考评项
     */
    fun loadElectiveIndexBeans(request: ElectiveRequest): Observable<BaseBean<List<ElectiveIndexBean>>> {
        // A new EvaluationIndexModel is built per call. loadElectiveIndexes below returns the same
        // type but builds it from the school's index list.
        return EvaluationIndexModel().loadElectiveIndexes(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载待审核列表
     */
    fun loadElectiveAuditMembers(request: ElectiveRequest?): Observable<BaseBean<List<ElectiveMember>>> {
        return apiServer.loadElectiveAuditMembers(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课成员结果
     */
    fun loadElectiveMemberResults(request: ElectiveRequest?): Observable<BaseBean<ElectiveResultBean>> {
        return apiServer.loadElectiveMemberResults(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课报考数量统计
     */
    fun loadElectiveSignCount(request: ElectiveSignCountRequest?): Observable<BaseBean<ElectiveSignCountRoot>> {
        return apiServer.loadElectiveSignCount(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 按年级加载选修课，本地有缓存且无需刷新时直接读取数据库
     */
    fun loadElectivesByGrade(request: ElectiveByGradeRequest): Observable<BaseBean<List<ElectiveBean>>> {
        // The cache key is school, grade and term year. The query runs synchronously on the
        // calling thread, before any scheduler switch, each time the method is called.
        val list = GrowthDbManager.getInstance()
            .queryElectivesByGrade(request.schoolId, request.gradeId, request.termYear)
        val needRefresh = AppStateManager.getInstance().needRefreshElectives()
        // Example: three cached rows and no pending refresh are served from the database. An empty
        // result, or a pending refresh, sends the request to the network.
        if (!list.isNullOrEmpty() && !needRefresh) {
            Log.e("loadElectivesByGrade", "load from db")
            // Like every other cache path, the stored list reads as a successful response.
            val baseBean = BaseBean<List<ElectiveBean>>()
            baseBean.code = 0
            baseBean.target = list
            return Observable.just(baseBean)
        }
        return apiServer.loadElectivesByGrade(request)
            .map {
                // Only a successful response with a non-null target is saved, and the refresh flag
                // is cleared only after the save. The flag covers every grade, so a pending refresh
                // first clears the cached electives of all grades; the other grades then miss the
                // cache and go to the network too. A failed response passes through unchanged and
                // leaves the flag set, so the next call tries the network again.
                if (it.isSuccessful) {
                    it.target?.let { target ->
                        if (needRefresh) GrowthDbManager.getInstance().clearElectives()
                        GrowthDbManager.getInstance()
                            .saveElectivesByGrade(target, request.schoolId, request.gradeId, request.termYear)
                        AppStateManager.getInstance().markElectivesRefreshed()
                    }
                }
                it
            }
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 通过公共模块加载选修课
     */
    fun loadCommonElectives(request: ElectivesRequest?): Observable<BaseBean<List<ElectiveBean>>> {
        // A null request throws NullPointerException here at call time, not as an error inside the
        // stream.
        return CommonModel().loadElectives(request!!)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载全部选修课
     */
    fun loadElectives(request: ElectivesRequest?): Observable<BaseBean<List<ElectiveBean>>> {
        // Unlike loadCommonElectives, this calls apiServer directly and passes a null request
        // through unchanged.
        return apiServer.loadElectivesBatch(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载已报名的选修课
     */
    fun loadSignedElectives(request: ElectivesRequest?): Observable<BaseBean<List<ElectiveSignedBean>>> {
        return apiServer.loadSignElectives(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 取消报名
     */
    fun revokeElective(request: ElectiveRequest?): Observable<BaseBean<RevokeBean>> {
        return apiServer.revokeElective(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 学生报名
     */
    fun signUpElective(request: ElectiveSignRequest?): Observable<BaseBean<ElectiveResultBean>> {
        return apiServer.signUpElective(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课成员及得分
     */
    fun loadMemberScores(request: ElectiveMemberRequest): Observable<BaseBean<List<ElectiveMember>>> {
        // The wrapper always reports code 0 with a success message. When either inner call failed,
        // loadStudentScoreMembers has already shown that message and emitted an empty list, so the
        // caller receives an empty successful result.
        return loadStudentScoreMembers(request)
            .map { members ->
                val bean = BaseBean<List<ElectiveMember>>()
                bean.target = members
                bean.code = 0
                bean.message = "获取成功"
                bean
            }
    }

    /**
     * 加载选修课成员列表
     */
    fun loadElectiveMembersByRequest(request: ElectiveRequest?): Observable<BaseBean<List<ElectiveMember>>> {
        // This, loadElectiveMembersAlt and loadElectiveMemberList each call a different apiServer
        // endpoint. Only the last one takes an ElectiveMemberRequest.
        return apiServer.loadElectiveMembers(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课成员列表
     */
    fun loadElectiveMembersAlt(request: ElectiveRequest?): Observable<BaseBean<List<ElectiveMember>>> {
        return apiServer.loadElectiveMembersAlt(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课成员列表
     */
    fun loadElectiveMemberList(request: ElectiveMemberRequest): Observable<BaseBean<List<ElectiveMember>>> {
        return apiServer.loadElectiveMemberList(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 请求选修课的成员（学生）列表
     */
    private fun requestElectiveMembers(
        curriculaId: String?,
        schoolId: String?,
        termYear: String?,
        teacherId: String?,
        termId: String?,
        classId: String?, schoolCode: String?, termType: Int
    ): Observable<BaseBean<List<ElectiveMember>>> {
        // joinType is left unset. termYear goes into termYearStr, and callers pass their schCode
        // into the schoolCode field.
        val request = ElectiveMemberRequest()
        request.curriculaId = curriculaId
        request.schoolId = schoolId
        request.teacherId = teacherId
        request.termYearStr = termYear
        request.termId = termId
        request.classId = classId
        request.schoolCode = schoolCode
        request.termType = termType
        // This goes through loadElectiveMemberList, so the result already has switchSchedulers
        // applied.
        return loadElectiveMemberList(request)
    }

    /**
     * 请求选修课成员和分数
     */
    fun loadStudentScoreMembers(request: ElectiveMemberRequest): Observable<List<ElectiveMember>> {
        // joinType 1 selects students by curriculum: id is curriculaId, orgType 0 and sourceType
        // 2, which loadStudentSource routes to loadStudentsForCurriculum. Any other value uses
        // classId, orgType 2 and sourceType 1, and goes to StudentModel.loadStudents.
        val id = if (request.joinType == 1) request.curriculaId else request.classId
        val scoreFrom = if (request.joinType == 1) 0 else 2
        val n1 = loadStudentSource(
            id,
            scoreFrom,
            request.termYearStr,
            request.schoolId,
            request.schCode,
            if (request.joinType == 1) 2 else 1
        )
        // The score list is requested for the curriculum and also filtered by the request's
        // classId.
        val n2 = requestElectiveMembers(
            request.curriculaId,
            request.schoolId,
            request.termYearStr,
            request.teacherId,
            request.termId, request.classId, request.schCode, request.termType
        )
        // zip emits only once both sources have emitted, pairing their responses in order. An
        // error in either source ends the combined stream with that error.
        val n3 = Observable.zip<BaseBean<List<StudentEntity>>, BaseBean<List<ElectiveMember>>, List<ElectiveMember>>(
            n1,
            n2,
            { s1, s2 ->
                Log.e("TAG", "学生====>>>>>>>>>>: " + Gson().toJson(s1))
                Log.e("TAG", "得分====>>>>>>>>>>: " + Gson().toJson(s2))
                val members = mutableListOf<ElectiveMember>()
                // The student response is checked first, so if both calls fail only its message is
                // shown. On any failure an empty list is emitted.
                if (!s1.isSuccessful) {
                    s1.showMessage()
                } else if (!s2.isSuccessful) {
                    s2.showMessage()
                } else {
                    val students = s1.target
                    val scores = s2.target
                    // Disabled students are skipped. memberType 1 marks a student member, while
                    // loadMembersWithGroups uses 4 for groups. A student with no matching memberId
                    // in the score list keeps the ElectiveMember default score.
                    for (entity in students) {
                        if (entity.isEnable) {
                            val member = ElectiveMember()
                            member.gradeId = entity.gradeId
                            member.classId = entity.classId
                            member.photo = entity.photo
                            member.memberName = entity.name
                            member.memberId = entity.id
                            member.memberType = 1
                            member.groupId = entity.groupId
                            member.gender = entity.gender
                            // findMemberById scans linearly, so the merge costs students × scores
                            // comparisons.
                            val findMember = findMemberById(entity.id, scores)
                            findMember?.let { mem ->
                                member.score = mem.score
                            }
                            members.add(member)
                        }
                    }
                }
                members
            }).compose(RxHelper.switchSchedulers())
        return n3
    }

    /**
     * 加载选修课年级限制
     */
    fun loadElectiveGradeLimits(request: ElectiveRequest?): Observable<BaseBean<List<ElectiveGradeLimit>>> {
        return apiServer.loadElectiveGradeLimits(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课记录，缺少指标名称时按指标id补全
     */
    fun loadElectiveRecords(request: ElectiveRequest): Observable<BaseBean<List<ElectiveRecordBean>>> {
        // Pairs the school's type-0 index definitions with the records so that missing index names
        // can be filled in from the definitions.
        return Observable.zip(
            EvaluationIndexModel().loadSchoolIndexesByType(request.schoolId, 0),
            apiServer.loadElectiveRecords(request),
            BiFunction { elist: List<EvalutionIndexInfo>, s2: BaseBean<List<ElectiveRecordBean>> ->
                if (s2.isSuccessful) {
                    val target = s2.target
                    target?.let {
                        for (ebean in it) {
                            // Only blank names are filled in, and existing names are kept. A
                            // record whose indexId is not among the definitions keeps its blank
                            // name.
                            if (ebean.indexName.isNullOrEmpty()) {
                                val hasIndex = IndexLookup.findById(elist as MutableList<EvalutionIndexInfo>, ebean.indexId)
                                hasIndex?.let {
                                    ebean.indexName = it.name
                                }
                            }
                        }
                    }
                }
                s2
            })
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 查询选修课记录
     */
    fun loadElectiveReportRecords(request: ElectiveRequest): Observable<BaseBean<List<ElectiveReportRecordBean>>> {
        return Observable.zip(
            EvaluationIndexModel().loadSchoolIndexesByType(request.schoolId, 0),
            apiServer.loadElectiveReportRecords(request),
            BiFunction { elist: List<EvalutionIndexInfo>, rrlist: BaseBean<List<ElectiveReportRecordBean>> ->
                if (rrlist.isSuccessful) {
                    // Unlike loadElectiveRecords, every record's name is overwritten from the
                    // definitions, and an unknown zbId sets it to an empty string. The target list
                    // is iterated without a null check.
                    for (r in rrlist.target) {
                        val hasi = IndexLookup.findById(elist as MutableList<EvalutionIndexInfo>, r.zbId)
                        hasi?.let {
                            r.indexName = it.name
                        } ?: let {
                            r.indexName = ""
                        }
                    }
                }
                rrlist
            })
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课学生评价结果列表
     */
    fun loadElectiveStudentReports(request: ElectiveRequest?): Observable<BaseBean<List<ElectiveReportBean>>> {
        return apiServer.loadElectiveStudentReports(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * 评价选修课学生
     */
    fun evaluateElective(request: ElectiveEvaluateRequest?): Observable<BaseBean<String>> {
        return apiServer.evaluateElective(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 审核选修课
     */
    fun auditElective(request: ElectiveRequest?): Observable<BaseBean<String>> {
        return apiServer.auditElective(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * 上传选修课考勤
     */
    fun saveElectiveAttendance(request: ElectiveRequest?): Observable<BaseBean<String>> {
        return apiServer.saveElectiveAttendance(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课人员考勤统计
     */
    fun loadElectiveAttendanceSummary(request: ElectiveRequest?): Observable<BaseBean<String>> {
        return apiServer.loadElectiveAttendanceSummary(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 取消选修课
     */
    fun cancelElective(request: ElectiveRequest?): Observable<BaseBean<ElectiveResultBean>> {
        return apiServer.cancelElective(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 选修课分组管理
     */
    fun manageElectiveGroups(request: ElectiveRequest?): Observable<BaseBean<String>> {
        return apiServer.manageElectiveGroups(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载老师名下班级列表
     */
    fun loadTeacherClasses(request: ElectiveRequest?): Observable<BaseBean<List<ClassBean>>> {
        return apiServer.loadTeacherClasses(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课考勤
     */
    fun loadElectiveAttendanceList(request: ElectiveRequest?): Observable<BaseBean<List<ElectiveMember>>> {
        return apiServer.loadElectiveAttendanceList(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 删除选修课
     */
    fun deleteElective(request: ElectiveRequest?): Observable<BaseBean<ElectiveResultBean>> {
        return apiServer.deleteElective(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课规则
     */
    fun loadElectiveRule(request: ElectiveRuleRequest?): Observable<BaseBean<ElectiveRule>> {
        return apiServer.loadElectiveRule(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课小组，并以小组为成员附上得分
     */
    private fun loadMembersWithGroups(request: ElectiveRequest): Observable<BaseBean<List<ElectiveMember>>> {
        val curriculaId = request.curriculaId
        val teacherId = request.teacherId
        // Groups are loaded first. concatMap then issues the score request for each group
        // response, so the two calls run one after the other rather than in parallel.
        val n1 = loadGroups2(curriculaId, teacherId, request.classId, request.memberJoinType)
            .compose(RxHelper.switchSchedulers())
            .concatMap { g ->
                val target = g.target
                // When the group response has no target, its code and message are passed on
                // without a target and the score request is not made.
                if (target == null) {
                    val bean = BaseBean<List<ElectiveMember>>()
                    bean.code = g.code
                    bean.message = g.message
                    return@concatMap Observable.just(bean)
                }
                val orgId = mutableListOf<String>()
                target.forEach {
                    if (it.isEnable) {
                        orgId.add(it.id)
                    }
                }
                // classId is passed as null, so the score list covers the whole curriculum, not
                // one class.
                requestElectiveMembers(
                    request.curriculaId, request.schoolId, request.termYearStr,
                    request.teacherId, request.termId, null, request.schCode, request.termType
                ).map { s ->
                    val members = mutableListOf<ElectiveMember>()
                    // A failed score response ends the chain here with its code and message, and
                    // no groups are listed.
                    if (!s.isSuccessful) {
                        val bean = BaseBean<List<ElectiveMember>>()
                        bean.code = s.code
                        bean.message = s.message
                        return@map bean
                    }
                    val target = g.target
                    val toTarget = s.target
                    // Inside this loop g is a group entity, shadowing the outer group response.
                    // Example: enabled group A with score 5 in the list and disabled group B give
                    // one member, A, with score 5.
                    for (g in target) {
                        if (g.isEnable) {
                            val member = ElectiveMember()
                            member.photo = g.logo
                            member.memberName = g.name
                            member.memberId = g.id
                            member.groupName = g.name
                            member.groupId = g.id
                            member.memberType = 4
                            val findMember = findMemberById(g.id, toTarget)
                            findMember?.let { mem ->
                                member.score = mem.score
                            }
                            members.add(member)
                        }
                    }

                    val bean = BaseBean<List<ElectiveMember>>()
                    bean.code = 0
                    bean.message = "获取成功"
                    bean.target = members
                    bean

                }
            }
        return n1
    }

    /**
     * 加载分组信息
     *
     * @param curriculaId
     * @param teacherId
     * @param classId
     * @param joinType 为 1 时加载自定义小组，否则加载班级小组
     */
    fun loadGroups2(
        curriculaId: String,
        teacherId: String,
        classId: String?,
        joinType: Int
    ): Observable<BaseBean<List<GroupEntity>>> {
        if (groupModel == null) {
            groupModel = GroupModel()
        }
        // joinType 1 passes curriculaId and classId with two nulls. Any other value ignores
        // curriculaId and uses the class and teacher.
        return if (joinType == 1) {
            // 获取自定义小组
            groupModel!!.loadGroupsForEvaluation(curriculaId, null, classId, null)
        } else {
            // 获取班级小组
            groupModel!!.loadGroupsByClass(classId, teacherId)
        }
    }

    /**
     * sourceType 为 2 时加载选修课学生，否则按组织加载学生
     */
    fun loadStudentSource(
        orgId: String?,
        orgType: Int,
        termYear: String?,
        schoolId: String?,
        schCode: String?,
        sourceType: Int
    ): Observable<BaseBean<List<StudentEntity>>> {
        if (studentModel == null) {
            studentModel = StudentModel()
        }
        // When sourceType is 2, orgType is ignored and orgId is treated as a curriculaId.
        return if (2 == sourceType) {
            loadStudentsForCurriculum(
                schCode,
                schoolId, termYear, orgId
            )
        } else {
            // In this branch sourceType is passed through to StudentModel unchanged.
            studentModel!!.loadStudents(orgId, orgType, sourceType, termYear, schoolId)
        }
    }

    /**
     * Linear search by memberId. When ids repeat, the first match wins. A null list, or an id with
     * no match, returns null.
     */
    fun findMemberById(id: String, memberList: List<ElectiveMember>?): ElectiveMember? {
        if (memberList == null) {
            return null
        }
        for (member in memberList) {
            if (id == member.memberId) {
                return member
            }
        }
        return null
    }

    /**
     * 加载选修课选修人员列表
     *
     * @param schCode
     * @param schoolId
     * @param termYear
     * @param curriculaId
     */
    fun loadStudentsForCurriculum(
        schCode: String?,
        schoolId: String?,
        termYear: String?,
        curriculaId: String?
    ): Observable<BaseBean<List<StudentEntity>>> {
        // Builds a request carrying only school, school code, term year and curriculum.
        val request = ElectiveMemberRequest()
        request.schoolId = schoolId
        request.schCode = schCode
        request.termYearStr = termYear
        request.curriculaId = curriculaId
        if (studentModel == null) {
            studentModel = StudentModel()
        }
        // Left without switchSchedulers because the zip below applies it to the merged result.
        val n1 = apiServer.loadElectiveStudents(request)
        // The curriculum roster and the whole school's student list (school id as the org, type 0,
        // source 1) are fetched together and merged school list first. The result takes code and
        // message from the curriculum call, or from the school call once the curriculum call has
        // succeeded, so a failure of either call is reported.
        val n2 = Observable.zip(
            n1,
            studentModel!!.loadStudents(schoolId, 0, 1, termYear, schoolId),
            { s1, s2 ->
                val ob = BaseBean<List<StudentEntity>>()
                val members = mutableListOf<StudentEntity>()
                // ElectiveRoster.matchStudents receives the school list first and the roster
                // second. When either call fails, the target is an empty list rather than null.
                if (s1.isSuccessful && s2.isSuccessful) {
                    members.addAll(ElectiveRoster.matchStudents(s2.target, s1.target))
                }
                ob.target = members
                ob.message = if (s1.isSuccessful) s2.message else s1.message
                ob.code = if (s1.isSuccessful) s2.code else s1.code
                ob
            }).compose(RxHelper.switchSchedulers())
        return n2
    }

    /**
     * 加载考勤报表
     *
     * @param curriculaId
     * @param startTime
     * @param endTime
     */
    fun loadAttendanceReports(
        curriculaId: String?,
        startTime: String?,
        endTime: String?
    ): Observable<BaseBean<List<ElectiveAttendanceReportBean>>> {
        // Builds a request carrying only curriculum and time range; the scheduler switch is
        // applied to the result.
        val request = ElectiveAttendanceRequest()
        request.curriculaId = curriculaId
        request.startTime = startTime
        request.endTime = endTime
        return apiServer.loadElectiveAttendance(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载考勤及学生信息
     *
     * @param curriculaId
     * @param startTime
     * @param endTime
     * @param schoolId
     * @param termYear
     */
    fun loadAttendanceWithStudents(
        curriculaId: String?,
        startTime: String?,
        endTime: String?,
        schoolId: String?,
        termYear: String?
    ): Observable<List<ElectiveAttendanceReportBean>> {
        // This uses a fresh StudentModel and the same whole-school query as
        // loadStudentsForCurriculum: the school as the org, type 0, source 1.
        val n1 = StudentModel().loadStudents(schoolId, 0, 1, termYear, schoolId)
        val n2 = loadAttendanceReports(curriculaId, startTime, endTime)
        // The zip itself gets no switchSchedulers. Of its two sources, only n2 has one.
        val n3 = Observable.zip(
            n1,
            n2,
            BiFunction<BaseBean<List<StudentEntity>>, BaseBean<List<ElectiveAttendanceReportBean>>, List<ElectiveAttendanceReportBean>> { s1, s2 ->
                val calist = mutableListOf<ElectiveAttendanceReportBean>()
                // When either call fails, an empty list is emitted.
                if (s1.isSuccessful && s2.isSuccessful) {
                    var slist = s1.target
                    var calist1 = s2.target
                    for (ca in calist1) {
                        // Each attendance row is matched to a student by XSId, taking the first
                        // match. Unmatched rows are still added unchanged. The class name comes
                        // from a Commons org lookup and may be null.
                        val foundStudent = slist.firstOrNull { s -> s.id == ca.XSId }
                        foundStudent?.let {
                            ca.memberName = it.name
                            ca.classId = it.classId
                            ca.clazzName =
                                Commons.getInstance().getOrgEntityById(it.classId)?.name
                        }
                        calist.add(ca)
                    }
                }
                calist
            })
        return n3
    }

    /**
     * 加载选修课评价报表，并按学生补全得分
     *
     * @param curriculaId
     * @param startTime
     * @param endTime
     * @param schoolId
     * @param termYear
     * @param termType
     * @param joinType
     * @param classId
     * @param schCode
     */
    fun loadElectiveRuleReports(
        curriculaId: String?,
        startTime: String?,
        endTime: String?,
        schoolId: String?,
        termYear: String?,
        termType: Int,
        joinType: Int,
        classId: String?,
        schCode: String?
    ): Observable<List<ElectiveReportInfo>> {

        // The report type is 0 when classId is null or empty, and 2 otherwise. Example: classId ""
        // sends ssjglx 0 with an empty ssjg.
        val n1 = loadElectiveReports(
            curriculaId, startTime, endTime, classId,
            if (classId.isNullOrEmpty()) 0 else 2,
            termYear,
            termType
        )
        // Chooses the student source exactly as loadStudentScoreMembers does: by curriculum when
        // joinType is 1, by class otherwise.
        val n2 = loadStudentSource(
            if (joinType == 1) curriculaId else classId,
            if (joinType == 1) 0 else 2, termYear, schoolId, schCode,
            if (joinType == 1) 2 else 1
        )
        // The zip itself gets no switchSchedulers; n1 has one through loadElectiveReports, and n2
        // may not.
        val n3 = Observable.zip(
            n1,
            n2,
            BiFunction<BaseBean<List<ElectiveReportInfo>>, BaseBean<List<StudentEntity>>, List<ElectiveReportInfo>> { s1, s2 ->
                val infos = mutableListOf<ElectiveReportInfo>()
                if (s1.isSuccessful && s2.isSuccessful) {
                    val reports = s1.target
                    val students = s2.target
                    // The loop runs over students, not reports, so each student yields one row. A
                    // student with no report scores 0.0, and reports for anyone outside the
                    // student list are dropped. A null student list yields an empty list.
                    students?.forEach { entity ->
                        val info = ElectiveReportInfo()
                        info.sszzjg = entity.classId
                        info.bpjdxId = entity.id
                        info.bpjdxmc = entity.name
                        val report = reports.firstOrNull { it.bpjdxId == entity.id }
                        info.score = report?.score ?: 0.0
                        infos.add(info)
                    }
                }
                infos
            })
        return n3
    }

    /**
     * 加载选修课评价报表
     *
     * @param curriculaId
     * @param startTime
     * @param endTime
     * @param classId
     */
    fun loadElectiveReports(
        curriculaId: String?,
        startTime: String?,
        endTime: String?,
        classId: String?,
        type: Int,
        termYear: String?,
        termType: Int
    ): Observable<BaseBean<List<ElectiveReportInfo>>> {

        // curriculaId goes into evaId, classId into ssjg and type into ssjglx.
        val request = ElectiveReportRequest()
        request.evaId = curriculaId
        request.startDate = startTime
        request.endDate = endTime
        request.ssjg = classId
        request.ssjglx = type
        request.termYear = termYear
        request.termType = termType
        val n1 = apiServer.loadElectiveReports(request)
        return n1.compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载选修课
     *
     * @param termYear
     * @param termId
     * @param start
     * @param end
     */
    fun loadSchoolElectives(
        termYear: String?,
        termId: String?,
        start: String?,
        end: String?,
        type: Int
    ): Observable<BaseBean<List<ElectiveBean>>> {

        // A new CommonModel is built per call. Unlike most methods here, the result gets no
        // switchSchedulers.
        val m1 = CommonModel()
        val request = SchoolElectiveRequest()
        request.termId = termId
        request.termYear = termYear
        request.bTime = start
        request.eTime = end
        // The type argument is sent as termType.
        request.termType = type
        return m1.loadSchoolElectives(request)
    }

    /**
     * The index id is copied into both id and parentIndexId, and the index name into
     * parentIndexName.
     */
    private fun toElectiveIndex(info: EvalutionIndexInfo): ElectiveIndexBean {
        val ebean = ElectiveIndexBean()
        ebean.parentIndexName = info.name
        ebean.id = info.id
        ebean.parentIndexId = info.id
        ebean.evaluationMethod = info.scoringManner
        ebean.fullScore = info.maxScore
        ebean.intervalScore = info.intervalScore
        ebean.score = info.score
        ebean.indexType = info.indexType
        ebean.dimensionId = info.dimensionalityId
        ebean.defaultScore = info.defaultScore
        ebean.cj = info.cj
        return ebean
    }

    /**
     * 加载选修课已选的考评项
     */
    fun loadElectiveIndexes(request: ElectiveRequest): Observable<BaseBean<List<ElectiveIndexBean>>> {
        // Pairs the school's type-0 index definitions with the list of selected index ids and
        // keeps the matching definitions in school-list order. Example: school indexes [A, B, C]
        // and selected ids [C, A] give [A, C]. Selected ids missing from the school list are
        // dropped.
        val n1 = Observable.zip(
            EvaluationIndexModel().loadSchoolIndexesByType(request.schoolId, 0),
            apiServer.loadElectiveIndexesRaw(request),
            { elist: List<EvalutionIndexInfo>, eindexes: BaseBean<List<String>> ->
                val list = mutableListOf<ElectiveIndexBean>()
                // When the id request fails, the list stays empty. Code and message come from the
                // id response in every case, and the school index result is not checked.
                if (eindexes.isSuccessful) {
                    val indexList = eindexes.target
                    elist.forEach {
                        if (indexList.contains(it.id)) {
                            list.add(toElectiveIndex(it))
                        }
                    }
                }
                val ebean = BaseBean<List<ElectiveIndexBean>>()
                ebean.code = eindexes.code
                ebean.message = eindexes.message
                ebean.target = list;
                ebean
            })
            .compose(RxHelper.switchSchedulers())

        return n1
    }
}
