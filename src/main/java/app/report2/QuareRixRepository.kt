/*
 * Loads the data shown in the growth brief: growth systems, activities, report centres, class and
 * student analyses, rank frequencies, report data and school courses. Each loader takes its data
 * from a model class or from apiServer, and all loaders except loadRankFrequencies compose
 * RxHelper's scheduler transformer onto the result. Some loaders do more than pass results
 * through: loadActiveEntities filters the cached activity list and then fetches by the kept ids.
 * loadClassAnalysisDetails, loadStudentAnalysis and loadStudentFeatures zip several requests and
 * fill names, photos and scores into the result beans before emitting them.
 */
package app.report2

import com.albevik.base.base.BaseModel as ReportServiceBase
import app.evaluation.CommonModel
import app.evaluation.EvaluationIndexModel
import app.evaluation.StudentModel
import app.evaluation.TeacherModel
import app.evaluation.TreeModel
import app.exception.ApiException
import app.rx.RxHelper
import app.common.EvaluatePermission
import com.zenlavex.lib.utils.LogUtils
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.ReportCenterEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.quarerix.bean.QuareRixRequest
import com.albevik.growthcompass4.quarerix.bean.ReportDataEntity
import com.albevik.growthcompass4.report.bean.ClassAnalysisDataBean
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot
import com.albevik.growthcompass4.report.bean.ReportCenterRequest
import com.albevik.growthcompass4.report.bean.StudentAnalysisBySystemBean
import com.albevik.growthcompass4.report.bean.StudentFeatureSystemBean
import com.albevik.growthcompass4.report.bean.StudentFeatureSystemRequest
import io.reactivex.Observable

/**
 *@描述 成长简报仓库
 *
 */
class QuareRixRepository : ReportServiceBase() {
    /**
     * 成长简报学校成长体系
     * @param schoolId String?
     * @param mode Int
     * @return 成长简报学校成长体系实体返回
     */
    fun loadSchoolGrowthSystems(
        schoolId: String?,
        mode: Int
    ): Observable<List<GrowthSystemEntity>> {
        // Delegates to a new TreeModel and adds only the shared scheduler transformer.
        return TreeModel().loadSchoolGrowthSystems(schoolId, mode)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长简报全校活动
     * @param type Int
     * @param termId String?
     * @param beginTime String?
     * @param endTime String?
     * @param schoolId String?
     * @return 成长简报全校活动实体
     */
    fun loadActiveEntities(
        type: Int, termId: String?, beginTime: String?, endTime: String?, schoolId: String?
    ): Observable<List<ActiveEntity>> {
        // First reads the activity cache for the school, then turns the kept ids into a second
        // request through loadActiveEntitiesByIds, so the emitted list comes from that second
        // call.
        return CommonModel().loadActiveCaches(schoolId)
            .flatMap { base ->
                if (base.isSuccessful) {
                    // Collects ids in encounter order; the contains check on the next line skips
                    // an id already collected, so a duplicate in the cache is requested only once.
                    val activeIds = mutableListOf<String>()
                    base.target?.forEach { item ->
                        val exist = activeIds.contains(item.codeOrId)
                        // An item must pass all of these checks before type is looked at; an item
                        // failing any of them is never requested.
                        if (item.moduleType == 2 && item.isEnable && item.SFYXZJHD != 0
                            && item.eobjType == 1 && !exist
                        ) {
                            //按统计类型筛选活动
                            if (type == 1) {
                                // Type 1 keeps only items whose SFKFHD is 1, whatever their
                                // acitveMode.
                                if (item.SFKFHD == 1) {
                                    activeIds.add(item.codeOrId)
                                }
                            } else {
                                // Type 2 keeps items whose acitveMode is 2, and type 3 keeps those
                                // whose acitveMode is 1. Any type other than 1, 2 or 3 keeps
                                // nothing, so an empty id list is passed on.
                                if (item.acitveMode == 2 && type == 2) {
                                    activeIds.add(item.codeOrId)
                                } else if (item.acitveMode == 1 && type == 3) {
                                    activeIds.add(item.codeOrId)
                                }
                            }
                        }
                    }
                    // Logs the kept ids as JSON before the second request is made.
                    LogUtils.e(Gson().toJson(activeIds))
                    return@flatMap loadActiveEntitiesByIds(
                        activeIds, termId, beginTime, endTime, schoolId
                    )
                }
                // An unsuccessful cache response gives an empty list, not an error, so subscribers
                // see "no activities" in both cases.
                return@flatMap Observable.just(mutableListOf<ActiveEntity>())
            }
            .compose(RxHelper.RxSchedulers.switchSchedulers()).map { actives ->
                val result = mutableListOf<ActiveEntity>()
                // This map comes after the scheduler transformer. It post-filters child
                // activities: an entity whose isChildActive is not 1 passes through unchanged.
                actives.forEach {
                    if (it.isChildActive == 1) {
                        val childList = mutableListOf<ActiveChildEntity>()
                        it.evaChildList?.forEach { child ->
                            if (EvaluatePermission.isBeginTimeValid(child.beginTime)) {
                                childList.add(child)
                            }
                        }
                        // Replaces the child list on the emitted entity itself, so the entity now
                        // holds only the filtered children.
                        it.evaChildList = childList
                        // A parent with child activities is dropped when none of its children
                        // passed. For example, two children that both fail the begin-time check
                        // make the parent disappear from the result.
                        if (!it.evaChildList.isNullOrEmpty()) {
                            result.add(it)
                        }
                    } else {
                        result.add(it)
                    }
                }
                return@map result
            }
    }

    /**
     * 成长简报全校活动
     * @param activeIds MutableList<String>? 活动 ID 集合
     * @param termId String?
     * @param beginTime String?
     * @param endTime String?
     * @return 成长简报全校活动集合实体
     */
    fun loadActiveEntitiesByIds(
        activeIds: MutableList<String>?,
        termId: String?,
        beginTime: String?,
        endTime: String?,
        schoolId: String?
    ): Observable<List<ActiveEntity>> {
        // Passes the ids, term, time range and school straight to CommonModel.loadActives,
        // applying the scheduler transformer.
        return CommonModel().loadActives(activeIds, termId, beginTime, endTime, schoolId)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长简报全校活动
     * @param termId String?
     * @param beginTime String?
     * @param endTime String?
     * @return 成长简报全校活动实体
     */
    fun loadFirstActiveEntity(
        termId: String?, beginTime: String?, endTime: String?, schoolId: String?, schoolCode: String?
    ): Observable<ActiveEntity> {
        // Always asks loadActiveEntities for type 1, so the first entity here is the first type-1
        // activity left after child filtering.
        return loadActiveEntities(
            1,
            termId,
            beginTime,
            endTime,
            schoolId
        ).map {
            val info = it.firstOrNull()
            if (info == null) {
                // An empty list becomes an ApiException with code -1, which reaches subscribers as
                // an error, not as an empty value.
                throw ApiException(Throwable("无相应活动!"), -1)
            }
            return@map info
        }
    }

    /**
     * 成长简报-报告中心
     * @param startTime String?
     * @param endTime String?
     */
    fun loadReportCenters(
        schoolId: String?,
        termId: String?,
        startTime: String?,
        endTime: String?
    ): Observable<BaseBean<List<ReportCenterEntity>>> {
        // Copies the arguments into the request: schoolId into ssxx, termId into xqId, and
        // startTime and endTime into termBeginTime and termEndTime.
        return apiServer.loadReportCenters(ReportCenterRequest().apply {
            ssxx = schoolId
            xqId = termId
            this.termBeginTime = startTime
            this.termEndTime = endTime
        }).compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长简报-班级分析
     *
     * @param request EvaluateAnalysisRequest
     */
    fun loadClassAnalysis(request: EvaluateAnalysisRequest): Observable<BaseBean<List<ClassAnalysisDataBean>>> {
        return apiServer.loadClassAnalysis(request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长简报-班级分析-明细分析
     * @param request EvaluateAnalysisRequest
     * @return 成长简报班级分析明细分析实体返回
     */
    fun loadClassAnalysisDetails(request: EvaluateAnalysisRequest): Observable<BaseBean<MutableList<ClassAnalysisDetailBean>>> {
        // zip emits only after all four sources emit, pairing their first items; an error from any
        // source fails the whole call. Teachers, indexes and students are loaded for the school in
        // request.ssxx.
        return Observable.zip(
            apiServer.loadClassAnalysisDetails(request),
            TeacherModel().loadTeacherList2(request.ssxx),
            EvaluationIndexModel().loadSchoolIndexesByType(request.ssxx, 0),
            StudentModel().loadStudents(request.ssxx, 0, 1, request.ssxn, request.ssxx),
            { t1, t2, t3, t4 ->
                if (t1.isSuccessful && t2.isSuccessful) {
                    // Names are filled only when both the details and the teacher list succeeded.
                    // The success of the index and student responses is not checked; a missing
                    // target there just leaves names null.
                    t2.target.let { teachers ->
                        t1.target?.forEach { detail ->
                            if (detail.pjcydxlx == 1 || detail.pjcydxlx == 4) {
                                // Detail types 1 and 4 look up userId among teachers, and types 2
                                // and 3 look it up among students. Any other pjcydxlx leaves
                                // userName unchanged.
                                detail.userName =
                                    teachers?.firstOrNull { it.id == detail.userId }?.name
                            } else if (detail.pjcydxlx == 2 || detail.pjcydxlx == 3) {
                                detail.userName =
                                    t4.target?.firstOrNull { it.id == detail.userId }?.name
                            }
                            // A parent index matches only when both id and indexClassify agree, so
                            // an index with the same id in another classify gives no name.
                            detail.parentName = t3.firstOrNull {
                                it.id == detail.parentId && it.indexClassify == detail.indexClassify
                            }?.name
                        }
                    }
                }
                // The detail response is emitted as received even when unsuccessful; only its
                // target's beans may have been filled in.
                return@zip t1
            }).compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长简报-排名次数
     */
    fun loadRankFrequencies(
        schoolId: String? , termId: String?, rankType: Int,isGenerated:Boolean = true
    ): Observable<BaseBean<List<RankFrequencyEntity>>> {
        // No scheduler transformer is composed here, so the stream keeps the scheduling that
        // CommonModel.loadRankFrequency gives it. isGenerated defaults to true.
        return CommonModel().loadRankFrequency(schoolId,termId,rankType,isGenerated)
    }

    /**
     * 成长简报-班级分析-班级分析
     * @return 成长简报班级分析基础数据返回
     */
    fun loadAnalysisRoot(request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>> {
        // Sends the request as given to apiServer.loadAnalysisRoot, with only the scheduler
        // transformer added.
        return apiServer.loadAnalysisRoot(request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长简报-班级分析汇总
     * @param request EvaluateAnalysisRequest
     * @return 成长简报班级分析汇总实体返回
     */
    fun loadAnalysisSummary(request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>> {
        // Same pattern as loadAnalysisRoot, but on the summary endpoint.
        return apiServer.loadAnalysisSummary(request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }


    /**
     * 成长简报-班级分析
     * @return 成长简报班级分析返回
     */
    fun loadAnalysisData(request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>> {
        // Same pattern again, on the analysis data endpoint.
        return apiServer.loadAnalysisData(request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长简报-学生排名
     * @return 成长简报学生排名实体返回
     */
    fun loadStudentAnalysis(
        request: EvaluateAnalysisRequest,
        isStarRank: Boolean = true): Observable<List<StudentAnalysisBySystemBean>> {
        // Students are loaded by request.njId with the arguments 1 and 1. The zip then joins them
        // with the analysis response by student id.
        return Observable.zip(
            StudentModel().loadStudents(request.njId, 1, 1, request.ssxn, request.ssxx),
            apiServer.loadStudentAnalysis(request),
            { t1: BaseBean<List<StudentEntity>>, t2: BaseBean<EvaluateAnalysisRoot> ->
                val result = mutableListOf<StudentAnalysisBySystemBean>()
                // If either response is unsuccessful, an empty list is emitted instead of an
                // error.
                if (t1.isSuccessful && t2.isSuccessful) {
                    t1.target.let { students ->
                        val datas = t2.target?.studentAnalysisDetail
                        // In star-rank mode every analysis row is kept in server order, whether or
                        // not a student matches.
                        if (isStarRank) {//星级排名
                            datas?.forEach {
                                // lastOrNull means the last student with a duplicate id supplies
                                // the name. Inside apply, name, gender and photo come from the
                                // student and are written onto the row.
                                students?.lastOrNull { student ->
                                    student.id == it.studentId
                                }?.apply {
                                    it.studentName = name
                                    it.gender = gender
                                    it.photo = photo
                                }
                                result.add(it)
                            }
                        } else {//察看班
                            // In the other mode the list is built from enabled students instead:
                            // each gets a new bean, and the score comes from the first matching
                            // row.
                            students?.forEach {
                                if (it.isEnable) {
                                    val bean = StudentAnalysisBySystemBean()
                                    bean.photo = it.photo
                                    bean.gender = it.gender
                                    bean.studentName = it.name
                                    bean.studentId = it.id
                                    bean.classId = it.classId
                                    // A student with no analysis row keeps the bean's default df
                                    // and className.
                                    datas?.firstOrNull { item ->
                                        item.studentId == it.id
                                    }?.apply {
                                        bean.df = df
                                        bean.className = className
                                    }
                                    result.add(bean)
                                }
                                // Sorting runs inside the loop once two beans exist, so the final
                                // list is ordered by df, highest first. For example, df values 3,
                                // 7 and 5 end up as 7, 5, 3.
                                if (result.size > 1) {//根据积分排序
                                    result.sortByDescending { item -> item.df }
                                }
                            }
                        }
                    }
                }
                return@zip result
            }).compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长简报-学生标签
     * @return 成长简报学生标签体返回
     */
    fun loadStudentFeatures(request: StudentFeatureSystemRequest): Observable<MutableList<StudentFeatureSystemBean>> {
        // The second argument to loadStudents is 1 when njOrBJLX is 1 and 2 otherwise; the id
        // passed is nJorBJId.
        return Observable.zip(
            StudentModel().loadStudents(
                request.nJorBJId,
                if (request.njOrBJLX == 1) 1 else 2,
                1,
                request.ssxn,
                request.ssxx
            ),
            apiServer.loadStudentFeatures(request),
            { t1: BaseBean<List<StudentEntity>>, t2: BaseBean<MutableList<StudentFeatureSystemBean>?> ->
                val result = mutableListOf<StudentFeatureSystemBean>()
                // Neither response's success flag is checked here; a null student target simply
                // yields an empty list.
                t1.target?.forEach {
                    if (it.isEnable) {
                        val bean = StudentFeatureSystemBean()
                        bean.XSId = it.id
                        bean.XSMC = it.name
                        bean.photo = it.photo
                        bean.gender = it.gender
                        bean.BJId = it.classId
                        // The class name comes from the shared Commons organisation lookup by
                        // classId and is null when no entity is found.
                        bean.BJMC = Commons.getInstance().getOrgEntityById(it.classId)?.name
                        val item =
                            t2.target?.firstOrNull { item -> item.XSId == it.id }
                        // A student without a feature row still appears, with JF and ZQDF set to
                        // 0.0.
                        bean.JF = item?.JF ?: 0.0
                        bean.ZQDF = item?.ZQDF ?: 0.0
                        result.add(bean)
                    }
                }
                // When zch is 0 the list is sorted by JF, otherwise by ZQDF, highest first. For
                // example, JF values 2.0, 0.0 and 5.5 end up as 5.5, 2.0, 0.0.
                if (result.size > 1) {//根据积分排序
                    if (request.zch == 0) {
                        result.sortByDescending { it.JF }
                    } else {
                        result.sortByDescending { it.ZQDF }
                    }
                }
                return@zip result
            }).compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 成长报告: the student's report of the term.
     */
    fun loadReportData(schoolId: String?, studentId: String?, termId: String?): Observable<BaseBean<ReportDataEntity>> {
        // The school, student and term ids are passed positionally to the QuareRixRequest
        // constructor.
        return apiServer.loadReportData(QuareRixRequest(schoolId, studentId, termId))
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }

    /**
     * 学校课程
     */
    fun loadSchoolCourses(schoolId: String?): Observable<BaseBean<List<SchoolCourseEntity>>> {
        // Delegates to CommonModel.loadSchoolCourseList with the scheduler transformer.
        return CommonModel().loadSchoolCourseList(schoolId)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }
}
