/*
 * Fetches the school, term, menu, course, activity, award, evaluation and user data the app works
 * with. It wraps calls on the inherited apiServer in RxJava Observables, or returns raw Retrofit
 * Calls that the caller must execute. Most load methods first read a local copy through
 * GrowthDbManager or the in-memory Commons holder. They reuse that copy while a freshness check
 * allows it: CacheStatus.isDirty with a numeric key, a CacheSettings expiry flag, or a stored
 * cacheVersion. Otherwise they fetch, save the result locally, update that marker and pass the
 * body on. Compound loads zip several of these streams, so one failing input fails the zip unless
 * that input has its own onErrorReturn.
 */
package app.evaluation

import android.text.TextUtils
import android.util.Log
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevik.base.base.BaseModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.ActiveRequest
import com.albevik.base.entity.AreaBean
import com.albevik.base.entity.AuthCodeRequest
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardCacheRequest
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseRequest
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.DimensionEntity
import com.albevik.base.entity.DotBean
import com.albevik.base.entity.DotRequest
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectivesRequest
import com.albevik.base.entity.ExamEntity
import com.albevik.base.entity.ExamResultEntity
import com.albevik.base.entity.ExamResultRequest
import com.albevik.base.entity.FrequencyRequest
import com.albevik.base.entity.GrowthCommentSetEntity
import com.albevik.base.entity.GrowthLableBean
import com.albevik.base.entity.GrowthLableRequest
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.ScanHandleRequest
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.SchoolElectiveRequest
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.SchoolExamRequest
import com.albevik.base.entity.SwitchSetRequest
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.SystemNoticeRequest
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TeacherRole
import com.albevik.base.entity.TeacherRoleRequest
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.TermYearEntity
import com.albevik.base.entity.TermYearRequest
import com.albevik.base.entity.UsedMenuEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.MutualEntity
import com.albevik.base.entity.quarerix.QuareRixTemplateRequest
import com.albevik.base.entity.quarerix.ReportTemplateEntity
import com.albevik.base.entity.request.AreaRequest
import com.albevik.base.entity.request.BannerRequest
import com.albevik.base.entity.request.ChannelRequest
import com.albevik.base.entity.request.CommonRequest
import com.albevik.base.entity.request.EvaluateCountRequest
import com.albevik.base.entity.request.EvaluateMemberRequest
import com.albevik.base.entity.request.FaceRequest
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.base.entity.request.ForgetPwdRequest
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.entity.request.MutualRequest
import com.albevik.base.entity.request.ResetPwdRequest
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest
import com.albevik.base.greendao.OrgEntityDao
import com.albevik.base.greendao.UserEntityDao
import common.ActiveHelper
import app.common.ServerConfig
import app.common.ActiveManager
import common.CacheSettings
import app.common.AppSessionManager as CacheStatus
import app.common.DataSyncManager
import app.common.GrowthDbManager
import app.common.Logger
import common.MenuMerger
import app.common.ThemeManager
import app.rx.RxHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import retrofit2.Call
import retrofit2.http.Body

/**
 * Keeps no fields of its own. All caching goes through shared singletons (GrowthDbManager,
 * Commons, CacheStatus, CacheSettings, ActiveManager), so values one method publishes are what
 * other methods read back. For example, the current term set by loadTerms or loadUserTerms
 * supplies the term year in loadActiveCaches.
 */
class CommonModel : BaseModel() {
    /**
     * 加载成绩结果
     */
    fun loadExamResults(@Body request: ExamResultRequest): Observable<List<ExamResultEntity>> {
        // 读取缓存
        val diskData = GrowthDbManager.getInstance().queryExamResults(
            request.schoolId,
            request.termId,
            request.studentId,
            request.exaId
        )
        // The disk copy is served only when it is non-empty and isDirty returns false for this
        // key. The same key is handed to markDirty once fresh results are saved, so both calls
        // must keep using one number.
        val isDirty = CacheStatus.isDirty(35)

        return if (!diskData.isNullOrEmpty() && !isDirty) {
            Observable.just(diskData)
        } else {
            // 请求数据
            Observable.zip(
                loadSchoolCourseList(request.schoolId),
                apiServer.loadExamResults(request)
            ) { schoolCourseEntities, resultEntities ->
                val entities = ArrayList<ExamResultEntity>()
                // The combiner runs only after both streams emit, and it fills the list only when
                // both bodies are successful. Otherwise it emits an empty list and nothing is
                // saved or marked.
                if (schoolCourseEntities.isSuccessful && resultEntities.isSuccessful) {
                    val courseEntities = schoolCourseEntities.target
                    val examResults = resultEntities.target
                    // Each result is enriched by matching its courseId against the school courses,
                    // and courseName stays null when nothing matches. Example: courseId "c2" with
                    // courses [c1 Math, c2 Art] gives courseName Art.
                    examResults?.forEach { examResult ->
                        val schoolCourseEntity =
                            courseEntities?.firstOrNull { courseEntity -> courseEntity.id == examResult.courseId }
                        examResult.courseName = schoolCourseEntity?.name
                        examResult.schoolId = request.schoolId
                        examResult.termId = request.termId
                        examResult.studentId = request.studentId
                        examResult.examId = request.exaId
                        // initId is called only after schoolId, termId, studentId and examId have
                        // been stamped from the request.
                        examResult.initId()
                        entities.add(examResult)
                    }
                    // An empty result set is neither saved nor marked, so the next call finds no
                    // disk data and asks the server again.
                    if (entities.isNotEmpty()) {
                        GrowthDbManager.getInstance().saveExamResults(entities)
                        CacheStatus.markDirty(35)
                    }
                }
                entities
            }.compose(RxHelper.switchSchedulers())
        }
    }

    /**
     * 加载学校考试列表
     */
    fun loadSchoolExams(schoolId: String?, termId: String?): Observable<List<ExamEntity>> {
        // The cache is keyed by both school and term. A hit needs a non-empty list for that pair
        // and isDirty(34) returning false.
        val diskData = GrowthDbManager.getInstance().queryExams(schoolId, termId)
        val isDirty = CacheStatus.isDirty(34)
        return if (!diskData.isNullOrEmpty()
            && !isDirty
        ) {
            Observable.just(diskData)
        } else {
            apiServer.loadSchoolExams(SchoolExamRequest().apply {
                this.schoolId = schoolId
                this.termId = termId
            }).map { body ->
                if (body.isSuccessful) {
                    // Saving and marking happen only on success. A failed body's target is still
                    // what the map returns.
                    GrowthDbManager.getInstance().saveExams(schoolId, termId, body.target)
                    CacheStatus.markDirty(34)
                }
                body.target
            }.compose(RxHelper.switchSchedulers())
        }
    }

    /**
     * 加载系统通知
     */
    fun loadSystemNotices(requset: SystemNoticeRequest): Observable<List<SystemNoticeBean>> {
        // 读取缓存
        val diskData = GrowthDbManager.getInstance().querySystemNotices(requset.areaId)
        // The read flags of the stored notices are kept in diskData so they can be copied onto the
        // freshly fetched ones below.
        val isDirty = CacheStatus.isDirty(36)
        return if (!diskData.isNullOrEmpty()
            && !isDirty
        ) {
            Observable.just(diskData)
        } else {
            // Unlike most methods here, switchSchedulers is applied before map, so the read-flag
            // merge and the database save run after the scheduler switch rather than before it.
            apiServer.loadSystemNotices(requset)
                .compose(RxHelper.switchSchedulers())
                .map { body ->
                    if (body.isSuccessful) {
                        CacheStatus.markDirty(36)
                        // The read mark is kept only here: a notice read before stays read when fetched again.
                        body.target?.forEach { n -> if (diskData?.any { it.id == n.id && it.isRead() } == true) n.setRead(true) }
                        GrowthDbManager.getInstance()
                            .saveSystemNotices(body.target)
                    }
                    // The result is an empty list instead of null whenever the body has no target,
                    // including failed responses.
                    body.target ?: arrayListOf()
                }
        }
    }


    /**
     * 加载成长报告标签
     */
    fun loadReportTags(request: GrowthLableRequest): Observable<BaseBean<List<GrowthLableBean>>> {
        // No caching here: the response passes through with only the scheduler switch. The same
        // holds for bindClient below.
        return apiServer.loadReportTags(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * 绑定客户端
     */
    fun bindClient(request: ScanHandleRequest): Observable<BaseBean<String>> {
        return apiServer.bindClientAndCode(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载组织机构
     */
    fun loadOrgs(
        schoolId: String?,
        gradeId: String? = null
    ): Observable<BaseBean<List<OrgEntity>>> {
        val request = CommonRequest()
        // gradeId takes precedence. When it is given, only gradeId is sent and request.schoolId
        // stays unset, and that is also the value handed to saveOrgs. Otherwise schoolId is sent.
        if (gradeId != null) {
            request.gradeId = gradeId
        } else {
            request.schoolId = schoolId
        }
        return apiServer.loadOrgs(request).map { body ->
            if (body.isSuccessful) {
                GrowthDbManager.getInstance()
                    .saveOrgs(request.schoolId, body.target)
                // The list is also published to Commons so in-memory readers can use it without a
                // database query. The cast requires the target to be a MutableList or null.
                Commons.getInstance().orgEntities = body.target as MutableList<OrgEntity>?
            }
            body
        }.compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载系统菜单
     */
    fun loadMenus(
        schoolId: String?,
        userType: Int,
        userId: String?,
        section: Int
    ): Observable<BaseBean<List<MenuEntity>>> {
        val request = CommonRequest()
        request.schoolId = schoolId
        request.userType = userType
        request.userId = userId
        request.setSSXD(section)
        // On success the stored menus for this user, userType and section are replaced, and
        // Commons.menuEntities is updated. loadMenuList reads that field back.
        return apiServer.loadMenus(request).map { body ->
            if (body.isSuccessful) {
                GrowthDbManager.getInstance()
                    .replaceMenus(body.target, userId, userType, section)
                Commons.getInstance().menuEntities = body.target
            }
            body
        }.onErrorReturn { t ->
            LogUtils.e("CommonModel 238=========>${t.message}")
            // Errors become an empty BaseBean instead of ending the stream. As a result the zip in
            // loadMergedMenus still completes, and loadMenuList maps the null target to an empty
            // list.
            BaseBean()
        }
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 常用菜单与系统菜单合并
     */
    fun loadMergedMenus(
        schoolId: String?,
        userType: Int,
        userId: String?,
        section: Int
    ): Observable<List<MenuEntity>> {
        // Waits for both the locally stored used menus and the system menu list. MenuMerger.merge
        // then receives, in this order, the new output list, the system menus and the used menus,
        // and the filled list is emitted.
        return Observable.zip(
            loadUsedMenus(schoolId, userId),
            loadMenuList(schoolId, userType, userId, section)
        ) { usedMenus, menus ->
            val list = ArrayList<MenuEntity>()
            MenuMerger.merge(list, menus, usedMenus)
            list
        }.compose(RxHelper.switchSchedulers())
    }

    /**
     * 本地常用菜单
     */
    fun loadUsedMenus(schoolId: String?, userId: String?): Observable<List<UsedMenuEntity>> {
        // Never touches the network and never fails on a missing record, because a null query
        // result becomes an empty list.
        return Observable.just(
            GrowthDbManager.getInstance().queryUsedMenus(userId, schoolId) ?: mutableListOf()
        )
    }

    /**
     * 菜单列表,内存中有且未过期时直接使用
     */
    fun loadMenuList(
        schoolId: String?,
        userType: Int,
        userId: String?,
        section: Int
    ): Observable<List<MenuEntity>> {
        val menuEntities = Commons.getInstance().menuEntities
        // The in-memory list is reused while it is non-empty and isDirty(3) is false.
        // loadActiveCaches checks and marks the same key 3, so a refresh there also affects this
        // decision.
        return if (!menuEntities.isNullOrEmpty() && !CacheStatus.isDirty(3)) {
            Observable.just(menuEntities)
        } else {
            // Falls through to loadMenus, which also refreshes Commons.menuEntities for the next
            // call.
            loadMenus(schoolId, userType, userId, section).map { it.target ?: mutableListOf() }
        }
    }

    /**
     * 更新通道ID
     */
    fun updateChannelId(
        channelId: String?,
        userId: String?,
        schoolId: String?,
        userType: Int
    ): Disposable {
        // Fire-and-forget: both the success and the error handlers are empty, so a failed update
        // leaves no trace. The returned Disposable only lets the caller cancel the call.
        return apiServer.updateChanelId(ChannelRequest().apply {
            this.channelId = channelId
            this.userId = userId
            setSSXX(schoolId)
            setYHLX(userType)
        }).compose(RxHelper.switchSchedulers())
            .subscribe(
                { },
                { })
    }


    /**
     * 系统菜单信息
     */
    fun requestMenus(
        schoolId: String?,
        userId: String?,
        userType: Int,
        section: Int
    ): Call<BaseBean<List<MenuEntity>>> {
        // Builds the same request as loadMenus but returns the raw Call, with no caching, saving
        // or scheduling. The caller decides whether to execute or enqueue it.
        val request = CommonRequest()
        request.schoolId = schoolId
        request.userType = userType
        request.userId = userId
        request.setSSXD(section)
        return apiServer.requestMenus(request)
    }

    /**
     * 重置密码
     */
    fun resetPassword(request: ForgetPwdRequest): Observable<BaseBean<String>> =
        apiServer.resetPwd(request).compose(RxHelper.switchSchedulers())

    /**
     * 获取验证码
     */
    fun getAuthCode(request: AuthCodeRequest): Observable<BaseBean<String>> {
        return apiServer.getAuthCode(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(request: ForgetPwdRequest): Observable<BaseBean<ForgetPwdBean>> {
        return apiServer.forgetPwd(request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载系统中区/县
     */
    fun loadAreas(request: AreaRequest): Observable<BaseBean<List<AreaBean>>> {
        // Unlike most calls, this one passes a full address through ServerConfig.resolve instead
        // of relying on the API base path. loadAreaSchools and loadNewVersion do the same.
        return apiServer.loadAreas(ServerConfig.resolve("http://203.0.113.1:5000/v1/home/GetAreaData"), request)
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载系统中的学校
     */
    fun loadAreaSchools(request: AreaRequest): Observable<BaseBean<List<AreaBean>>> {
        return apiServer.loadAreaSchools(
            ServerConfig.resolve("http://203.0.113.1:5000/v1/home/GetAreaSchoolData"),
            request
        ).compose(RxHelper.switchSchedulers())
    }

    /**
     * 检查版本更新
     */
    fun loadNewVersion(request: VersionRequest): Observable<BaseBean<VersionBean>> {
        return apiServer.loadNewVersion(ServerConfig.resolve("http://203.0.113.1:5000/v1/home/GetSchoolAppVersions"), request)
            .compose(RxHelper.switchSchedulers())
    }


    /**
     * 修改密码
     */
    fun resetTeacherPassword(request: ResetPwdRequest): Observable<BaseBean<String>> =
        apiServer.resetPwdByTeacher(request)
            .compose(RxHelper.switchSchedulers())

    /**
     * 人脸识别
     */
    fun recognizeFace(faceRequest: FaceRequest): Observable<BaseBean<String>> =
        FaceRecognizer().recognize(faceRequest)

    /**
     * 清除人脸
     */
    fun clearFace(request: FaceRequest): Observable<BaseBean<String>> =
        apiServer.clearFace(request).compose(RxHelper.switchSchedulers())

    /**
     * 获取评价次数
     */
    fun loadEvaluateCount(request: EvaluateCountRequest): Observable<BaseBean<Int>> =
        apiServer.loadEvluateCount(request).compose(RxHelper.switchSchedulers())

    /**
     * 获取评价次数
     */
    fun loadEvaluateCountByParams(
        evaluateId: String?,
        teacherId: String?,
        evaType: Int,
        schoolId: String?,
        schoolCode: String?,
        termId: String?,
        termYear: String?,
        termType: Int,
        orgId: String?,
        courseId: String?,
        verifyType: Int
    ): Observable<BaseBean<Int>> {
        val commons = Commons.getInstance()
        // The week number and week end time come from the current week held in Commons. With no
        // current week, the week is sent as 0 and the end time as null.
        val currentWeek = commons.getCurrentWeek()
        val request = EvaluateCountRequest().apply {
            this.evaltionId = evaluateId
            this.userId = teacherId
            this.evaType = evaType
            this.schoolId = schoolId
            this.schoolCode = schoolCode
            this.termId = termId
            this.termYear = termYear
            this.termType = termType
            setSSZZJG(orgId)
            this.courseId = courseId
            this.week = currentWeek?.weekNumber ?: 0
            this.weekEndTime = currentWeek?.endTime
            this.verifyType = verifyType
        }
        // Delegates to loadEvaluateCount, so the only processing added here is building the
        // request.
        return loadEvaluateCount(request)
    }

    /**
     * 加载评价人员
     */
    fun loadEvaluateMembers(request: EvaluateMemberRequest): Observable<BaseBean<List<EvaluateMemberInfo>>> =
        apiServer.loadEvluateScores(request).compose(RxHelper.switchSchedulers())


    /**
     * 加载评价人员
     */
    fun loadEvaluateMembersByParams(
        activeId: String?,
        teacherId: String?,
        getDataType: Int,
        evaType: Int,
        schoolId: String?,
        schoolCode: String?,
        termId: String?,
        orgId: String?,
        courseId: String?,
        stageId: String?,
        activeMode: Int,
        fsmlx: Int
    ): Observable<BaseBean<List<EvaluateMemberInfo>>> {
        var request = EvaluateMemberRequest().apply {
            this.evaltionId = activeId
            this.userId = teacherId
            this.getDataType = getDataType
            this.evaType = evaType
            this.schoolId = schoolId
            this.termId = termId
            // When getDataType is 2, the school id is sent in place of the organisation id. For
            // any other value, orgId is sent.
            setSSZZJG(if (getDataType == 2) schoolId else orgId)
            this.courseId = courseId
            this.schoolCode = schoolCode
            setJDId(stageId)
            setHDLX(activeMode)
            setJDPJXZLX(fsmlx)
        }
        // termYear and termType are filled from the term Commons holds for termId. If that term is
        // not loaded, both keep whatever EvaluateMemberRequest starts with.
        Commons.getInstance().getTermEntity(termId)?.let {
            request.termYear = it.termYear
            request.termType = it.termType
        }
        return loadEvaluateMembers(request)
    }

    /**
     * 加载Dot数据
     */
    fun loadDot(request: DotRequest): Observable<BaseBean<DotBean>> {
        return apiServer.loadDot(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载互评人员
     */
    fun loadMutualRequest(
        evaluateId: String?,
        stageId: String?,
        pjrId: String?,
        termYear: String?,
        termType: Int
    ): Observable<BaseBean<List<MutualEntity>>> {
        val request = MutualRequest().apply {
            this.evaId = evaluateId
            setJDId(stageId)
            setPJR(pjrId)
            this.termYear = termYear
            this.termType = termType
        }
        // Returned without switchSchedulers. Both callers zip it with another stream and apply the
        // scheduler switch after the zip.
        return apiServer.loadMutuals(request)
    }

    /**
     * 加载广告列表
     */
    fun loadBanners(schoolId: String?): Observable<BaseBean<List<BannerEntity>>> {
        val diskData = GrowthDbManager.getInstance().queryBanners(schoolId)
        // Freshness comes from the CacheSettings banner expiry, which is reset after a successful
        // save, rather than from CacheStatus.
        val isDirty = CacheSettings.getInstance().isBannersExpired
        return if (!diskData.isNullOrEmpty()
            && !isDirty
        ) {
            // A cache hit is wrapped in a new BaseBean with code 0, the same code every
            // synthesized cache hit in this class uses.
            Observable.just(BaseBean<List<BannerEntity>>().apply {
                target = diskData
                code = 0
            })
        } else {
            apiServer.loadBanners(BannerRequest(schoolId)).map { body ->
                if (body.isSuccessful) {
                    GrowthDbManager.getInstance().saveBanners(schoolId, body.target)
                    CacheSettings.getInstance().resetBanners()
                }
                body
            }.onErrorReturn { t ->
                Log.e("TAG==>banner", t.message ?: "")
                // Errors are turned into an empty BaseBean, so subscribers never see a banner load
                // fail.
                BaseBean()
            }.compose(RxHelper.switchSchedulers())
        }
    }

    /**
     * 请求学校课程
     */
    fun requestSchoolCourses(schoolId: String?): Call<BaseBean<List<SchoolCourseEntity>>> {
        // Returns the raw Call with no caching; unlike loadSchoolCourseList, nothing is stored.
        return apiServer.requestSchoolCourses(CourseRequest().apply {
            this.schoolId = schoolId
        })
    }

    /**
     * 加载学校选修课
     */
    fun loadSchoolElectives(request: SchoolElectiveRequest): Observable<BaseBean<List<ElectiveBean>>> =
        apiServer.loadSchoolElectives(request).compose(RxHelper.switchSchedulers())

    /**
     * 加载用户选修课
     */
    fun loadElectives(request: ElectivesRequest): Observable<BaseBean<List<ElectiveBean>>> =
        apiServer.loadElectivesByUser(request).compose(RxHelper.switchSchedulers())

    /**
     * 加载课程表
     */
    fun loadCourseTable(request: CourseRequest): Observable<BaseBean<CourseTableEntity>> =
        apiServer.loadCourseTable(request)

    /**
     * 通过schoolId加载学校课程
     */
    fun loadSchoolCourseList(schoolId: String?): Observable<BaseBean<List<SchoolCourseEntity>>> {
        // The course list is read through Commons' database helper. It is reused while non-empty
        // and not past the CacheSettings school-course expiry.
        val schoolCoursesFromDB = Commons.getInstance().getSchoolCoursesFromDB(schoolId)
        val isExpired = CacheSettings.getInstance().isSchoolCoursesExpired
        return if (!schoolCoursesFromDB.isNullOrEmpty()
            && !isExpired) {
            Observable.just(BaseBean<List<SchoolCourseEntity>>().apply {
                this.target = schoolCoursesFromDB
                code = 0
            })
        } else {
            apiServer.loadSchoolCourses(CourseRequest().apply {
                this.schoolId = schoolId
            }).map { body ->
                if (body.isSuccessful) {
                    // Saving goes through Commons. Both loadCourses and loadExamResults read
                    // courses through this method, so they see the same cache.
                    Commons.getInstance().saveSchoolCourses(
                        schoolId,
                        body.target as MutableList<SchoolCourseEntity>?
                    )
                    CacheSettings.getInstance().resetSchoolCourses()
                }
                body
            }.compose(RxHelper.switchSchedulers())
                .onErrorReturn {
                    // onErrorReturn sits after the scheduler switch and turns any error into an
                    // empty BaseBean. Zips that include this stream still run their combiner,
                    // which is why loadExamResults and loadCourseId test isSuccessful before
                    // reading the target.
                    Logger.logError(it.message)
                    BaseBean()
                }
        }
    }

    /**
     * 通过课程编码获取课程ID
     */
    fun loadCourseId(schoolId: String?, courseCode: String?): Observable<String> =
        if (courseCode.isNullOrEmpty()) {
            // "none" is returned for an empty code, a failed course load and a code with no
            // matching course alike, so callers compare against that string rather than expecting
            // null.
            Observable.just("none").compose(RxHelper.switchSchedulers())
        } else {
            loadSchoolCourseList(schoolId)
                .map { body ->
                    if (body.isSuccessful) {
                        // The match is on the course's bm field. Example: courseCode "M01" against
                        // a course with bm "M01" and id "42" emits "42".
                        body.target.firstOrNull { it.bm == courseCode }?.id ?: "none"
                    } else {
                        "none"
                    }
                }
        }

    /**
     * 加载课程表信息
     * courseType: 1：老师上的的课 2：班上的课
     */
    fun loadCourseTables(
        courseType: Int,
        courseRequestId: String?,
        schoolId: String?,
        termId: String?
    ): Observable<BaseBean<CourseTableEntity>> {
        val request = CourseRequest()
        // courseType decides how the request is keyed: 1 sets userId and 2 sets classId. Both look
        // up the cached table by courseRequestId and termId. Any other value skips the cache and
        // sends neither id, so the request always goes to the network.
        val courseTable: CourseTableEntity? = when (courseType) {
            1 -> {
                request.userId = courseRequestId
                DataSyncManager.CourseTableSync.getInstance()
                    .findCourseTable(courseRequestId, termId)
            }
            2 -> {
                request.classId = courseRequestId
                DataSyncManager.CourseTableSync.getInstance()
                    .findCourseTable(courseRequestId, termId)
            }
            else -> null
        }
        // The cached table is reused only when its cacheVersion equals the current version for key
        // 9, or "0" when none is recorded. Example: a stored "3" against a current "4" forces a
        // refetch, and the new table is then stamped "4".
        val cacheVersion = CacheStatus.versionOf(9) ?: "0"
        if (courseTable != null && courseTable.cacheVersion == cacheVersion) {
            return Observable.just(BaseBean<CourseTableEntity>().apply {
                code = 0
                target = courseTable
            }).compose(RxHelper.switchSchedulers())
        } else {
            // classScheduleType, schoolId and termId are set only on the network path, after the
            // cache check has failed.
            request.classScheduleType = courseType
            request.schoolId = schoolId
            request.termId = termId
            return loadCourses(request)
                .compose(RxHelper.switchSchedulers())
                .map { body ->
                    if (body.isSuccessful) {
                        // The fresh table is stamped with the version read before the call. It is
                        // then written both to the database and to the in-memory sync cache that
                        // the lookup above reads.
                        body.target?.let { courseTableEntity ->
                            courseTableEntity.cacheVersion = cacheVersion
                            GrowthDbManager.getInstance()
                                .replaceCourseTable(courseRequestId, termId, courseTableEntity)
                            DataSyncManager.CourseTableSync.getInstance()
                                .cacheCourseTable(courseRequestId, termId, courseTableEntity)
                        }
                    }
                    body
                }.doOnError { Log.e("ERROR", it.message.toString()) }
        }
    }

    /**
     * 合并课程表
     */
    fun loadCourses(courseRequest: CourseRequest): Observable<BaseBean<CourseTableEntity>> {
        // Zips the school courses, the raw course table and the school's teachers. The combiner
        // fills in missing display fields on each schedule entry in place and returns the same
        // BaseBean it received for the table.
        return Observable.zip(
            loadSchoolCourseList(courseRequest.schoolId),
            loadCourseTable(courseRequest),
            TeacherModel().loadTeacherList2(courseRequest.schoolId)
        ) { courses, courseTableEntity, teacherEntities ->
            val courseList = courses.target
            val target = courseTableEntity.target
            val teachers = teacherEntities.target
            val teacherMap = LinkedHashMap<String, TeacherEntity>()
            // Organisations are read synchronously from the database inside the combiner. That
            // means the read runs on whatever thread the zip delivers on and sees the
            // organisations stored for this school at that moment.
            val orgEntities =
                GrowthDbManager.getInstance().session.orgEntityDao.queryBuilder()
                    .where(OrgEntityDao.Properties.SchoolId.eq(courseRequest.schoolId))
                    .list()
            if (target != null) {
                val classScheduleList = target.classScheduleList
                classScheduleList?.forEach { classSchedule ->
                    //为课程表补充课程名称
                    if (TextUtils.isEmpty(classSchedule.courseName)) {
                        // Only entries with an empty course name are touched. A matching school
                        // course supplies both the name and the code, and otherwise both stay as
                        // they were.
                        val course = findSchoolCourse(
                            courseList,
                            classSchedule.courseId
                        )
                        if (course != null) {
                            classSchedule.courseName = course.name
                            classSchedule.courseCode = course.bm
                        }
                    }

                    //为课程表补充分班名称
                    if (TextUtils.isEmpty(classSchedule.className)) {
                        // findOrgName returns null when the class id is not among the stored
                        // organisations, which leaves className null.
                        classSchedule.className = findOrgName(
                            classSchedule.classId,
                            orgEntities
                        )
                    }

                    //为课程表补充老师姓名
                    if (TextUtils.isEmpty(classSchedule.teacherName)) {
                        // An unknown teacher gives an empty name, a null photo and gender 1. A
                        // known teacher supplies name, picture and sex.
                        val teacherEntity = findTeacher(
                            teacherMap,
                            teachers as MutableList<TeacherEntity>?,
                            classSchedule.teacherId
                        )
                        classSchedule.teacherName = teacherEntity?.name ?: ""
                        classSchedule.photo = teacherEntity?.picture
                        classSchedule.gender = teacherEntity?.sex ?: 1
                    }
                }
                // Reassigning the list and the target writes back the same objects that were
                // already edited in place.
                target.classScheduleList = classScheduleList
                courseTableEntity.target = target
            }
            courseTableEntity
        }
    }

    /**
     * 查找学校课程
     */
    fun findSchoolCourse(
        courseList: List<SchoolCourseEntity>,
        courseId: String
    ): SchoolCourseEntity? {
        // Linear search by id that returns the first match or null; duplicate ids resolve to the
        // earliest entry.
        return courseList.firstOrNull { course ->
            course.id == courseId
        }
    }

    /**
     * 查找分班
     */
    fun findOrgName(
        classId: String,
        orgList: List<OrgEntity>
    ): String? {
        // Returns the name of the first organisation whose id equals classId, or null.
        return orgList.firstOrNull { org ->
            org.id == classId
        }?.name
    }

    /**
     * 查找老师
     */
    fun findTeacher(
        map: MutableMap<String, TeacherEntity>,
        teachers: MutableList<TeacherEntity>?,
        teacherId: String?
    ): TeacherEntity? {
        // The map is consulted before the list, and null is returned when the id is absent from
        // both. A map entry wins even if the list holds a different object for that id.
        return if (map.containsKey(teacherId)) {
            map[teacherId]
        } else {
            return teachers?.firstOrNull { it.id == teacherId }
        }
    }

    /**
     * 请求学期周
     */
    fun loadWeeks(termId: String): Observable<BaseBean<List<WeekEntity>>> {
        // On success the weeks are saved under termId and Commons.weeks is replaced. The map runs
        // after the scheduler switch.
        return apiServer.loadWeeks(CommonRequest().apply {
            this.termId = termId
        }).compose(RxHelper.switchSchedulers()).map { body ->
            if (body.isSuccessful) {
                GrowthDbManager.getInstance().saveWeeks(termId, body.target)
                Commons.getInstance().weeks = body.target as MutableList<WeekEntity>?
            }
            body
        }
    }

    /**
     * 请求学期周
     */
    fun requestWeeks(termId: String?): Call<BaseBean<List<WeekEntity>>> {
        return apiServer.requestWeeks(CommonRequest().apply {
            this.termId = termId
        })
    }

    /**
     * 加载用户信息
     */
    fun loadUserByUserId(userId: String?, userType: Int, isOnlyLoad: Boolean = false)
            : Observable<BaseBean<UserEntity>> {
        val request = CommonRequest()
        request.userId = userId
        request.userType = userType
        // Only builds the request. isOnlyLoad is passed through unchanged, so true fetches the
        // user without storing or publishing it.
        return loadUserEntity(request, isOnlyLoad = isOnlyLoad)
    }

    /**
     * 请求用户信息
     */
    fun requestUserEntity(userId: String?, userType: Int): Call<BaseBean<UserEntity>> =
        apiServer.requestUserEntity(CommonRequest().apply {
            this.userId = userId
            this.userType = userType
        })

    /**
     * 加载用户信息
     */
    fun loadUserEntity(
        request: CommonRequest,
        isChild: Boolean = false,
        isOnlyLoad: Boolean = false
    ): Observable<BaseBean<UserEntity>> =
        apiServer.loadUserEntity(request).compose(RxHelper.switchSchedulers())
            .map { body ->
                if (body.isSuccessful && !isOnlyLoad) {
                    // Only runs when the call succeeded and isOnlyLoad is false. The user is
                    // stamped with the requested userType, and then inserted or replaced in the
                    // database.
                    val userEntity = body.target
                    userEntity.userType = request.userType
                    val userEntityDao = GrowthDbManager.getInstance()
                        .session.userEntityDao
                    userEntityDao.insertOrReplace(userEntity)
                    // isChild decides which Commons slot receives the user: childrenEntity when
                    // true, userEntity otherwise.
                    if (isChild) {
                        Commons.getInstance().childrenEntity = userEntity
                    } else {
                        Commons.getInstance().userEntity = userEntity
                    }
                }
                body
            }

    /**
     * 优先读取本地用户,没有时从接口加载
     */
    fun findUserEntity(userId: String?, userType: Int): Observable<UserEntity> {
        Log.e("============>", userId ?: "")
        // The local lookup matches on userId only and ignores userType. A stored record
        // short-circuits the network entirely, with no freshness check.
        val userEntity = GrowthDbManager.getInstance()
            .session.userEntityDao.queryBuilder()
            .where(UserEntityDao.Properties.UserId.eq(userId))
            .unique()
        if (userEntity != null) {
            return Observable.just(userEntity)
        }
        val request = CommonRequest()
        request.userId = userId
        request.userType = userType
        // The fallback stores and publishes the user through loadUserEntity with both flags false,
        // then unwraps the target.
        return loadUserEntity(request)
            .compose(RxHelper.switchSchedulers())
            .map { userEntityBaseBean -> userEntityBaseBean.target }
    }

    /**
     * 加载排行频次
     */
    fun loadRankFrequency(
        schoolId: String?, termId: String?,
        rankType: Int, isGenerated: Boolean = true
    ): Observable<BaseBean<List<RankFrequencyEntity>>> {
        return apiServer.loadRankFrequency(FrequencyRequest().apply {
            this.schoolId = schoolId
            this.termId = termId
            this.growthStarsMemberType = rankType
            // isGenerated is sent as a number: true becomes 1 and false becomes 0.
            this.isGenerated = if (isGenerated) 1 else 0
        }).map { body -> body as BaseBean<List<RankFrequencyEntity>> }
            .compose(RxHelper.switchSchedulers())
    }

    /**
     * 加载学期年
     */
    fun loadTermYear(schoolId: String?, isDefault: Int): Observable<TermYearEntity> {
        val diskData = GrowthDbManager.getInstance().getTermYear(schoolId)
        val isDirty = CacheStatus.isDirty(1)

        // A stored term year is reused only while isDirty(1) is false. The null check replaces the
        // emptiness check other methods use, because the cache holds a single object here.
        return if (diskData != null && !isDirty) {
            Observable.just(diskData)
        } else {
            apiServer.loadTermYear(TermYearRequest(2, schoolId, 2, isDefault))
                .compose(RxHelper.switchSchedulers())
                .map { body ->
                    if (body.isSuccessful && body.target != null) {
                        // Saving, publishing to Commons and marking happen only when the call
                        // succeeded and the target is non-null. Any other outcome emits an empty
                        // TermYearEntity rather than an error.
                        GrowthDbManager.getInstance().saveTermYear(body.target, schoolId)
                        Commons.getInstance().termYearEntity = body.target
                        CacheStatus.markDirty(1)
                        body.target
                    } else {
                        TermYearEntity()
                    }
                }
        }
    }

    /**
     * 请求学期年
     */
    fun requestTermYear(schoolId: String?, level: Int): Call<BaseBean<TermYearEntity>> {
        // Sends the same fixed arguments as loadTermYear, with level in the last position, and
        // returns a Call without caching.
        return apiServer.requestTermYear(
            TermYearRequest(
                2,
                schoolId,
                2,
                level
            )
        )
    }

    /**
     * 加载学期列表
     */
    fun loadTerms(schoolId: String?, userId: String?, userType: Int): Observable<BaseBean<List<TermEntity>>> {
        // Terms are requested by schoolId only. userId and userType steer only the follow-up loads
        // below.
        return apiServer.loadTerms(CommonRequest().apply { this.schoolId = schoolId })
            .compose(RxHelper.switchSchedulers())
            .map { body ->
                if (body.isSuccessful) {
                    GrowthDbManager.getInstance()
                        .saveTerms(schoolId, body.target)
                    // The cast requires the target to be a MutableList or null. The forEach below
                    // then reads the target directly.
                    Commons.getInstance().termEntities = body.target as MutableList<TermEntity>?
                    body.target.forEach { term ->
                        if (term.isCurrent == 1) {
                            Commons.getInstance()
                                .termEntity = term
                            // Each term flagged current sets Commons.termEntity and starts
                            // independent loads: weeks, school indexes and students. These
                            // subscriptions are not tied to the returned stream, so they finish on
                            // their own, and their failures are only logged. If several terms are
                            // flagged current, each one starts its loads and the last one is left
                            // in Commons.
                            loadWeeks(term.id)
                                .subscribe({ }, { Log.e("term", it.toString()) })
                            refreshTermData(schoolId, term)
                            refreshWeeks(schoolId, term)

                            // Only userType 1 also loads the linked classes for the current term.
                            // loadLinkedClass turns its own errors into an empty BaseBean.
                            if (userType == 1) {
                                loadLinkedClass(userId, term.id)
                                    .subscribe { }
                            }
                        }
                    }
                }
                body
            }
            .doOnError { Log.e("term", it.toString()) }
    }

    /**
     * 请求学期列表
     */
    fun requestTerms(schoolId: String?): Call<BaseBean<List<TermEntity>>> {
        val request = CommonRequest()
        request.schoolId = schoolId
        return apiServer.requestTerms(request)
    }

    /**
     * 加载当前学期及相关数据
     */
    fun loadUserTerms(userBean: UserBean): Observable<UserBean> {
        val request = CommonRequest()
        // The user's orgId serves as the school id, both for the request and for saving the terms.
        request.schoolId = userBean.orgId
        return apiServer.loadTerms(request)
            .compose(RxHelper.switchSchedulers())
            .flatMap {
                if (it.isSuccessful) {
                    GrowthDbManager.getInstance()
                        .saveTerms(userBean.orgId, it.target)
                    Commons.getInstance().termEntities = it.target as MutableList<TermEntity>?
                    val termEntity = it.target.firstOrNull { term ->
                        term.isCurrent == 1
                    } ?: throw NullPointerException("当前学期未设置")
                    Commons.getInstance().termEntity = termEntity
                    // The chosen term is published to Commons, and then the stream continues with
                    // loadTermContext, whose single emission becomes this method's result.
                    loadTermContext(userBean, termEntity)
                } else {
                    throw NullPointerException("学期信息获取异常")
                }
            }.doOnError { }

    }

    /**
     * 刷新基础数据
     */
    fun refreshTermData(schoolId: String?, termEntity: TermEntity?) {
        val evaluationIndexModel = EvaluationIndexModel()
        // Fire-and-forget load of type 0 school indexes for schoolId. The subscription has no
        // error handler.
        evaluationIndexModel.loadSchoolIndexesByType(schoolId, 0)
            .subscribe {
                Log.e("=====>", it.toString())
            }
    }

    fun refreshWeeks(schoolId: String?, termEntity: TermEntity) {
        val studentModel = StudentModel()
        // Fire-and-forget load of the school's students for the term's termYear, with errors only
        // logged.
        studentModel.loadStudents(schoolId, 0, 1, termEntity.termYear, schoolId)
            .subscribe({ }, { Log.e("term", it.toString()) })
    }


    /**
     * 加载当前学期相关数据
     */
    fun loadTermContext(userBean: UserBean, termEntity: TermEntity): Observable<UserBean> {
        // Teachers (userType 1) also need their linked classes, so their zip has four sources, and
        // everyone else gets three. Either way the zip waits for all sources and emits the
        // unchanged userBean. An error from a source without its own fallback fails the whole
        // stream.
        if (userBean.userType == 1) {
            val evaluationIndexModel = EvaluationIndexModel()
            val studentModel = StudentModel()
            return Observable.zip(
                loadWeeks(termEntity.id),
                evaluationIndexModel.loadSchoolIndexesByType(userBean.orgId, 0),
                studentModel.loadStudents(userBean.orgId, 0, 1, termEntity.termYear, userBean.orgId),
                loadLinkedClass(userBean.userId, termEntity.id
                )
            ) { _, _, _, _ ->
                userBean
            }
        } else {
            val evaluationIndexModel = EvaluationIndexModel()
            val studentModel = StudentModel()
            return Observable.zip(
                loadWeeks(termEntity.id),
                evaluationIndexModel.loadSchoolIndexesByType(userBean.orgId, 0),
                studentModel.loadStudents(userBean.orgId, 0, 1, termEntity.termYear, userBean.orgId)
            ) { _, _, _ ->
                userBean
            }
        }

    }

    /**
     * 加载奖励级别
     */
    fun loadAwardLevels(schoolId: String?, memberType: Int): Observable<BaseBean<List<AwardLevel>>> {
        // Served from disk, with code 0 and a fixed message, while the CacheSettings award-level
        // expiry has not passed. The cache is keyed by schoolId and memberType.
        val isDirty = CacheSettings.getInstance().isAwardLevelsExpired
        val diskData = GrowthDbManager.getInstance().queryAwardLevels(schoolId, memberType)
        return if (!diskData.isNullOrEmpty() && !isDirty) {
            Observable.just(BaseBean<List<AwardLevel>>().apply {
                target = diskData
                code = 0
                message = "获取成功"
            })
        } else {
            apiServer.loadAwardLevels(AwardRequest().apply {
                this.schoolId = schoolId
                setHQLB(memberType)
            }).map { body ->
                if (body.isSuccessful) {
                    GrowthDbManager.getInstance()
                        .saveAwardLevels(schoolId, memberType, body.target)
                    // The expiry is reset only after a successful save, so a failed response
                    // leaves the next call to fetch again.
                    CacheSettings.getInstance().resetAwardLevels()
                }
                body
            }.compose(RxHelper.switchSchedulers())
                .onErrorReturn { throwable ->
                    Log.e("throwable=>loadLevels", throwable.message ?: "")
                    // Unlike loadAwardCategories, errors here become an empty BaseBean instead of
                    // reaching the subscriber.
                    BaseBean()
                }
        }
    }

    /**
     * 加载奖励分类数据
     */
    fun loadAwardCategories(
        schoolId: String?,
        memberType: Int
    ): Observable<BaseBean<List<AwardCategory>>> {
        val isDirty = CacheSettings.getInstance().isAwardCategoriesExpired
        val diskData = GrowthDbManager.getInstance().queryAwardCategories(schoolId, memberType)
        // Same rule as loadAwardLevels, but with the category expiry and storage. Here network
        // errors reach the subscriber.
        return if (!diskData.isNullOrEmpty() && !isDirty) {
            Observable.just(BaseBean<List<AwardCategory>>().apply {
                target = diskData
                code = 0
                message = "获取成功"
            })
        } else {
            apiServer.loadAwardCategories(AwardRequest().apply {
                this.schoolId = schoolId
                setHQLB(memberType)
            }).map { body ->
                if (body.isSuccessful) {
                    GrowthDbManager.getInstance()
                        .saveAwardCategories(schoolId, memberType, body.target)
                    CacheSettings.getInstance().resetAwardCategories()
                }
                body
            }.compose(RxHelper.switchSchedulers())
        }
    }

    /**
     * 加载活动缓存
     */
    fun loadActiveCaches(schoolId: String?): Observable<BaseBean<List<ActiveCacheEntity>>> {
        val diskData = GrowthDbManager.getInstance().queryActiveCaches(schoolId)
        // Stored caches are reused while isDirty(3) is false, the same key loadMenuList checks.
        return if (!CacheStatus.isDirty(3) && !diskData.isNullOrEmpty()) {
            Observable.just(BaseBean<List<ActiveCacheEntity>>().apply {
                code = 0
                target = diskData
            })
        } else {
            val request = CommonRequest()
            request.schoolId = schoolId
            request.isAll = 1
            // The term year comes from the term Commons holds, which is set by loadTerms or
            // loadUserTerms. If no term is set, termYear is sent as null.
            request.termYear = Commons.getInstance().termEntity?.termYear
            apiServer.loadActiveCaches(request).map { body ->
                if (body.isSuccessful) {
                    GrowthDbManager.getInstance().saveActiveCaches(body.target, schoolId)
                    CacheStatus.markDirty(3)
                }
                body
            }.compose(RxHelper.switchSchedulers())
                .onErrorReturn {
                    Logger.logError(it.message)
                    BaseBean()
                }
        }
    }

    /**
     * 加载活动列表
     */
    fun loadActives(
        activeIds: List<String>?,
        termId: String?,
        beginTime: String?,
        endTime: String?,
        schoolId: String?
    ): Observable<List<ActiveEntity>> {
        // diskActives collects the ids that must be fetched, and cacheActives collects the stored
        // entities that are still current. diskActives is also handed to queryActiveEntities.
        val diskActives = ArrayList<String>()
        val cacheActives = ArrayList<ActiveEntity>()
        val diskData = GrowthDbManager.getInstance().queryActiveEntities(activeIds, diskActives)
        val cacheVersion = CacheStatus.versionOf(11)
        // If any requested id lacks a stored entity (the sizes differ), or either side is empty,
        // every id is refetched. Example: ids [a, b, c] with only a and c stored means all three
        // are requested.
        if (diskData.isNullOrEmpty() || activeIds.isNullOrEmpty() || diskData.size != activeIds.size) {
            diskActives.clear()
            diskData.clear()
            activeIds?.let { diskActives.addAll(it) }
        } else {
            // With a full set, entities whose cacheVersion differs from the current version for
            // key 11 are refetched and the rest are kept. Example: a and c current and b stale
            // gives the request [b].
            diskData.forEach { activeEntity ->
                if (activeEntity.cacheVersion != cacheVersion) {
                    diskActives.add(activeEntity.id)
                } else {
                    cacheActives.add(activeEntity)
                }
            }
        }

        // With nothing to fetch, the stored list is returned as it came from the database.
        return if (diskActives.size == 0) {
            Observable.just(diskData).compose(RxHelper.switchSchedulers())
        } else {
            ActiveRequest().apply {
                this.evaIds = diskActives
                this.termId = termId
                this.termBeginTime = beginTime
                this.termEndTime = endTime
                this.schoolId = schoolId
            }.let {
                // The endpoint path is passed explicitly to loadActives1, together with the ids
                // still to fetch.
                apiServer.loadActives1("/v1/evaluationactivity/GetEvaluationActivity", it)
                    .map { activeEntityBaseBean ->
                        if (activeEntityBaseBean.isSuccessful) {
                            // Fetched entities are stamped with the version read at the start,
                            // saved, and appended after the kept ones. The output therefore lists
                            // kept entities first, then fetched ones in server order; in the
                            // example above that is [a, c, fresh b].
                            activeEntityBaseBean.target?.forEach {
                                it.cacheVersion = cacheVersion
                            }
                            GrowthDbManager.getInstance()
                                .saveActiveEntities(activeEntityBaseBean.target)
                            cacheActives.addAll(activeEntityBaseBean.target!!)
                        }
                        cacheActives
                    }.onErrorReturn { throwable ->
                        Log.e("TAG========>", throwable.toString())
                        // On error, only the still-current stored entities are returned, so the
                        // list can be shorter than the ids requested.
                        cacheActives
                    }.compose(RxHelper.switchSchedulers())
            }
        }
    }

    /**
     * 加载单个活动
     */
    fun loadActiveEntity(
        activeId: String?, termId: String?, beginTime: String?, endTime: String?,
        schoolId: String?
    ): Observable<ActiveEntity> {
        val diskActive = GrowthDbManager.getInstance().getActiveEntityById(activeId)
        val cacheVersion = CacheStatus.versionOf(11)
        // Refetches when there is no stored entity or its cacheVersion differs from the current
        // key-11 version. The request lists just this id.
        return if (diskActive == null || diskActive.cacheVersion != cacheVersion) {
            ActiveRequest().apply {
                this.evaIds = listOf(activeId)
                this.termId = termId
                this.termBeginTime = beginTime
                this.termEndTime = endTime
                this.schoolId = schoolId
            }.let {
                apiServer.loadActives1("/v1/evaluationactivity/GetEvaluationActivity", it)
                    .map { activeResult ->
                        if (activeResult.isSuccessful) {
                            // The first entity in the response is taken as this activity, then
                            // stamped with the version and saved.
                            val activeEntity = activeResult.target[0]
                            activeEntity.cacheVersion = cacheVersion
                            GrowthDbManager.getInstance()
                                .saveActiveEntity(activeEntity)
                            activeEntity
                        } else ActiveEntity()
                    }.onErrorReturn { throwable ->
                        Log.e("TAG========>", throwable.toString())
                        // Errors and unsuccessful responses both yield a blank ActiveEntity, so
                        // callers get empty fields rather than an error.
                        ActiveEntity()
                    }.compose(RxHelper.switchSchedulers())
            }
        } else {
            Log.e("loadActiveEntity", Gson().toJson(diskActive))
            Observable.just(diskActive)
        }
    }

    /**
     * 按用户身份加载活动,老师需结合角色和课程表
     */
    fun loadUserActiveEntity(
        userId: String?, userType: Int, classId: String?, activeId: String?, termId: String?,
        beginTime: String?, endTime: String?, schoolId: String?, schoolCode: String?
    ): Observable<ActiveEntity> {
        // Any userType other than 1 gets the activity narrowed to classId by
        // ActiveHelper.forClass. Teachers go through the zip below.
        if (userType != 1) {
            return loadActiveEntity(activeId, termId, beginTime, endTime, schoolId)
                .map { activeEntity -> ActiveHelper.forClass(classId, activeEntity) }
                .compose(RxHelper.switchSchedulers())
                .onErrorReturn { throwable ->
                    Log.e("TAG========>", throwable.toString())
                    ActiveEntity()
                }
        }
        // Teachers need their role, their own course table (courseType 1, keyed by userId) and the
        // activity. ActiveHelper.forTeacher combines all three, and any source error yields a
        // blank ActiveEntity.
        return Observable.zip(
            loadTeacherRole(userId, schoolId, schoolCode),
            loadCourseTables(1, userId, schoolId, termId),
            loadActiveEntity(activeId, termId, beginTime, endTime, schoolId)
        ) { roleResult, tableResult, activeEntity ->
            ActiveHelper.forTeacher(roleResult.target, tableResult.target, activeEntity)
        }.compose(RxHelper.switchSchedulers())
            .onErrorReturn { throwable ->
                Log.e("TAG========>", throwable.toString())
                ActiveEntity()
            }
    }

    /**
     * 加载活动并缓存
     */
    fun loadActive(
        userId: String?, userType: Int, classId: String?, activeId: String?, termId: String?,
        beginTime: String?, endTime: String?, schoolId: String?, schoolCode: String?,
        isReport: Boolean = false
    ): Observable<ActiveEntity> {
        // isReport skips the per-user narrowing and loads the plain activity.
        return (if (isReport) {
            loadActiveEntity(activeId, termId, beginTime, endTime, schoolId)
        } else {
            loadUserActiveEntity(
                userId, userType, classId, activeId, termId,
                beginTime, endTime, schoolId, schoolCode
            )
        }).compose(RxHelper.switchSchedulers())
            .map { activeEntity ->
                ActiveManager.getInstance()
                    .cacheActive(if (!isReport) userId + activeId else activeId, activeEntity)
                // The result is cached in ActiveManager under userId + activeId, or under activeId
                // alone for reports. Example: user "u1" and activity "a9" give the key "u1a9"
                // normally and "a9" for a report.
                activeEntity
            }
    }

    /**
     * 根据活动编码加载活动并绑定评价对象编码
     */
    fun loadActiveWithEobj(
        activeCode: String?, termId: String?, beginTime: String?, endTime: String?,
        schoolId: String?, eobjCode: String?
    ): Observable<ActiveEntity> {
        // Loads the activity by its code, then binds eobjCode through ActiveHelper.withEobj.
        // Failures at either step yield a blank ActiveEntity.
        return loadActiveByCode(activeCode, termId, beginTime, endTime, schoolId)
            .map { activeEntity ->
                ActiveHelper.withEobj(activeEntity, eobjCode)
            }.onErrorReturn { throwable ->
                Log.e("TAG========>", throwable.toString())
                ActiveEntity()
            }.compose(RxHelper.switchSchedulers())
    }

    /**
     * 根据活动编码加载活动
     */
    fun loadActiveByCode(
        activeCode: String?, termId: String?, beginTime: String?, endTime: String?,
        schoolId: String?
    ): Observable<ActiveEntity> {
        val diskActive = GrowthDbManager.getInstance().getActiveEntityByBm(activeCode)
        val cacheVersion = CacheStatus.versionOf(11)
        // Follows the same version rule as loadActiveEntity, but looks up and requests the
        // activity by code and sends the school through setSSXX.
        return if (diskActive == null || diskActive.cacheVersion != cacheVersion) {
            ActiveRequest().apply {
                setBM(activeCode)
                this.termId = termId
                this.termBeginTime = beginTime
                this.termEndTime = endTime
                setSSXX(schoolId)
            }.let {
                apiServer.loadActiveByCode(it)
                    .map { activeResult ->
                        if (activeResult.isSuccessful) {
                            val activeEntity = activeResult.target[0]
                            activeEntity.cacheVersion = cacheVersion
                            GrowthDbManager.getInstance()
                                .saveActiveEntity(activeEntity)
                            activeEntity
                        } else ActiveEntity()
                    }.onErrorReturn { throwable ->
                        Log.e("TAG========>", throwable.toString())
                        ActiveEntity()
                    }.compose(RxHelper.switchSchedulers())
            }
        } else {
            Observable.just(diskActive)
        }
    }

    /**
     * 加载奖励分类
     */
    fun loadAwardCache(
        schoolId: String?,
        categoryType: Int
    ): Observable<AwardCacheEntity> {
        val isDirty = CacheStatus.isDirty(12)
        val diskData = GrowthDbManager.getInstance().getAwardCache(schoolId)
        return if (diskData != null && !isDirty) {
            // categoryType 0 keeps every category, and any other value keeps only categories of
            // that type. Example: categoryType 2 with categories of types 1, 2 and 2 returns the
            // two of type 2.
            if (categoryType != 0) {
                val list = ArrayList<AwardCategoryBean>()
                diskData.categoryList.forEach { category ->
                    if (categoryType == category.categoryType) {
                        list.add(category)
                    }
                }
                // The filtered list replaces categoryList on the object the database lookup
                // returned.
                diskData.categoryList = list
            }
            Observable.just(diskData)
        } else {
            apiServer.loadAwardCache(AwardCacheRequest().apply {
                setSSXX(schoolId)
                setHQLB(categoryType)
            }).compose(RxHelper.switchSchedulers())
                .map { entityBaseBean ->
                    if (entityBaseBean.isSuccessful && entityBaseBean.target != null) {
                        // The response is saved before it is filtered, so the stored copy keeps
                        // whatever categories the server sent for this request.
                        GrowthDbManager.getInstance().saveAwardCache(schoolId, entityBaseBean.target)
                        if (categoryType != 0) {
                            val list = ArrayList<AwardCategoryBean>()
                            entityBaseBean.target.categoryList.forEach { category ->
                                if (categoryType == category.categoryType) {
                                    list.add(category)
                                }
                            }
                            entityBaseBean.target.categoryList = list
                        }
                    }
                    // On failure the body's target is returned as it is, without saving or
                    // filtering.
                    entityBaseBean.target
                }
        }
    }

    /**
     * 加载用户拥有的奖励
     */
    fun loadAwardCacheForUser(
        schoolId: String?,
        categoryType: Int,
        userId: String?,
        schoolCode: String?,
        userType: Int
    ): Observable<AwardCacheEntity> {
        // Only teachers (userType 1) get leaderClasses and roleIds copied from their role onto the
        // award cache, and only when the role call succeeds.
        return if (userType == 1) {
            Observable.zip(
                loadTeacherRole(userId, schoolId, schoolCode),
                loadAwardCache(schoolId, categoryType)
            ) { roleResult, cacheResult ->
                if (roleResult.isSuccessful) {
                    cacheResult.leaderClasses = roleResult.target.classTeacher
                    cacheResult.roleIds = roleResult.target.roleIds
                }
                cacheResult
            }
        } else {
            loadAwardCache(schoolId, categoryType)
        }
    }

    /**
     * 加载老师角色
     */
    fun loadTeacherRole(
        teacherId: String?,
        schoolId: String?,
        schoolCode: String?
    ): Observable<BaseBean<TeacherRole>> {
        val request = TeacherRoleRequest().apply {
            this.teacherId = teacherId
            this.schoolId = schoolId
            this.schoolCode = schoolCode
        }
        // No caching: every call reaches the server, including the one made inside
        // loadUserActiveEntity and loadAwardCacheForUser.
        return apiServer.loadTeacherRole(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * 活动互评人员
     */
    fun loadMutuals(
        eobjType: Int,
        classId: String?,
        schoolId: String?,
        evaluateId: String?,
        stageId: String?,
        pjrId: String?,
        termYear: String?,
        termType: Int
    ): Observable<List<MutualEntity>> {
        val diskData = GrowthDbManager.getInstance().queryMutuals(
            eobjType,
            classId,
            schoolId,
            evaluateId,
            stageId,
            pjrId,
            termYear,
            termType
        )
        // Stored mutual lists are reused whenever they are non-empty, with no freshness check.
        return if (!diskData.isNullOrEmpty()) {
            Observable.just(diskData).compose(RxHelper.switchSchedulers())
        } else when (eobjType) {
            // eobjType 2 builds the list from the school's teachers, and every other value uses
            // the class's students.
            2 -> loadSchoolTeachers2(schoolId, evaluateId, stageId, pjrId, termYear, termType)
                .map { entities ->
                    if (entities.isNotEmpty()) {
                        // Each entity is stamped with the same values that were passed to
                        // queryMutuals above, and then saved. An empty list is not saved, so it is
                        // fetched again next time.
                        entities.forEach { entity ->
                            entity.eobjType = eobjType
                            entity.schoolId = schoolId
                            entity.evaluateId = evaluateId
                            entity.stageId = stageId
                            entity.pjrId = pjrId
                            entity.termYear = termYear
                            entity.termType = termType
                            entity.classId = classId
                        }
                        GrowthDbManager.getInstance().saveMutuals(entities)
                    }
                    entities
                }
            else -> loadStudentMembers(classId, schoolId, evaluateId, stageId, pjrId, termYear, termType)
                .map { entities ->
                    if (entities.isNotEmpty()) {
                        // Same stamping and saving as the teacher branch, applied to the
                        // student-based list.
                        entities.forEach { entity ->
                            entity.eobjType = eobjType
                            entity.schoolId = schoolId
                            entity.evaluateId = evaluateId
                            entity.stageId = stageId
                            entity.pjrId = pjrId
                            entity.termYear = termYear
                            entity.termType = termType
                            entity.classId = classId
                        }
                        GrowthDbManager.getInstance().saveMutuals(entities)
                    }
                    entities
                }
        }
    }

    /**
     * 加载班级学生
     */
    fun loadStudentMembers(
        classId: String?,
        schoolId: String?,
        evaluateId: String?,
        stageId: String?,
        pjrId: String?,
        termYear: String?,
        termType: Int
    ): Observable<List<MutualEntity>> {
        val studentModel = StudentModel()
        return Observable.zip(
            studentModel.loadStudents(classId, 2, 1, termYear, schoolId),
            loadMutualRequest(evaluateId, stageId, pjrId, termYear, termType)
        ) { studentResult, mutualResult ->
            val list = ArrayList<MutualEntity>()
            // Only runs when both calls succeed, and keeps only mutual ids that match an enabled
            // student. Each match becomes a new MutualEntity with userType 2. Example: mutual ids
            // [s1, s2] where s2 is disabled give a list with s1 only.
            if (studentResult.isSuccessful && mutualResult.isSuccessful) {
                mutualResult.target?.forEach { mutual ->
                    val stu = studentResult.target.firstOrNull { student ->
                        student.id == mutual.id
                    }
                    if (stu?.isEnable == true) {
                        list.add(MutualEntity().apply {
                            this.id = stu.id
                            this.gender = stu.gender
                            this.name = stu.name
                            this.photo = stu.photo
                            userType = 2
                        }
                        )
                    }
                }
            }
            list
        }.compose(RxHelper.switchSchedulers())
    }

    /**
     * 合并人员信息
     */
    fun loadSchoolTeachers2(
        schoolId: String?,
        evaluateId: String?,
        stageId: String?,
        pjrId: String?,
        termYear: String?,
        termType: Int
    ): Observable<List<MutualEntity>> {
        val teacherModel = TeacherModel()
        return Observable.zip(
            teacherModel.loadTeacherList2(schoolId),
            loadMutualRequest(evaluateId, stageId, pjrId, termYear, termType)
        ) { studentResult, mutualResult ->
            val list = ArrayList<MutualEntity>()
            // Teachers are matched by id like students are, but without an enabled check. Each
            // match gets userType 1, with sex and picture mapped to gender and photo.
            if (studentResult.isSuccessful && mutualResult.isSuccessful) {
                mutualResult.target?.forEach { mutual ->
                    val stu = studentResult.target.firstOrNull { teacher ->
                        teacher.id == mutual.id
                    }
                    stu?.let {
                        list.add(MutualEntity().apply {
                            this.id = it.id
                            this.gender = it.sex
                            this.name = it.name
                            photo = it.picture
                            userType = 1
                        })
                    }
                }
            }
            list
        }.compose(RxHelper.switchSchedulers())
    }

    /**
     * 登录
     */
    fun signIn(request: LoginRequest): Observable<BaseBean<UserBean>> {
        // The login path depends on ThemeManager.isParent: one path serves parent and student
        // logins, the other serves teachers.
        val url = if (ThemeManager.getInstance().isParent) {
            "v1/home/ParentStuEncLogin"
        } else {
            "v1/home/TeacherEncLogin"
        }
        return apiServer.signIn(
            url,
            request
        ).compose(RxHelper.switchSchedulers())
    }

    /**
     * 获取学校信息
     */
    fun requestSchool(schoolId: String?): Call<BaseBean<SchoolEntity>> {
        return apiServer.requestSchoolEntity(CommonRequest().apply{
            this.schoolId = schoolId
            // initSignatureParams is called after schoolId is set on the request. loadSchool below
            // does the same.
            initSignatureParams()
        })
    }

    /**
     * 获取学校信息
     */
    fun loadSchool(schoolId: String?): Observable<SchoolEntity> {
        val diskData = GrowthDbManager.getInstance().getSchoolById(schoolId)
        val isDirty = CacheStatus.isDirty(32)
        // A stored school is reused while isDirty(32) is false.
        return if (diskData != null && !isDirty) {
            Observable.just(diskData)
        } else {
            apiServer.loadSchoolEntity(CommonRequest().apply {
                this.schoolId = schoolId
                initSignatureParams()
            }).compose(RxHelper.switchSchedulers())
                .map { baseBean ->
                    if (baseBean.isSuccessful) {
                        val target = baseBean.target
                        val instance = SPUtils.getInstance("BaseUrl")
                        // Each of apiPath and faceApiPath is written to the BaseUrl preferences
                        // only when it is non-empty. An empty value leaves the previously stored
                        // path in place.
                        if (!target.apiPath.isNullOrEmpty())
                            instance.put("BaseUrl", target.apiPath)
                        if (!target.faceApiPath.isNullOrEmpty()){
                            instance.put("faceApi", target.faceApiPath)
                        }
                        // After the preferences, Commons and the database are updated and the key
                        // is marked.
                        Commons.getInstance().updateSchoolEntity(target)
                        GrowthDbManager.getInstance()
                            .saveSchool(target, schoolId)
                        CacheStatus.markDirty(32)
                    }
                    baseBean.target
                }.onErrorReturn { t ->
                    Log.e("onErrorReturn", "loadSchoolEntity")
                    // Errors return a blank SchoolEntity rather than failing.
                    SchoolEntity()
                }
        }
    }

    /**
     * 请求组织机构
     */
    fun requestOrgs(schoolId: String?): Call<BaseBean<List<OrgEntity>>> {
        val request = CommonRequest()
        request.schoolId = schoolId
        return apiServer.requestOrgs(request)
    }

    /**
     * 加载用户任课班级信息
     */
    fun loadLinkedClass(userId: String?, termId: String?): Observable<BaseBean<LinkedClassEntity>> =
        apiServer.loadLinkedClass(CommonRequest().apply {
            this.userId = userId
            this.termId = termId
        }).compose(RxHelper.switchSchedulers()).map { body ->
            if (body.isSuccessful) {
                GrowthDbManager.getInstance()
                    .saveLinkedClass(userId, termId, body.target)
                // On success the linked classes are stored and published to Commons.
                Commons.getInstance().setLinkedClass(userId, termId, body.target )
                val userBean =
                    Commons.getInstance().userBean
                // When the current user bean is a teacher (userType 1), its classId is replaced by
                // the teacherClass from this response.
                if (userBean != null && userBean.userType == 1 ){
                    Commons.getInstance().userBean?.classId = body.target.teacherClass
                }
            }
            body
        }.onErrorReturn { t ->
            Log.e("onErrorReturn", "loadLinkedClass")
            // Errors become an empty BaseBean, so the zip in loadTermContext does not fail because
            // of this source.
            BaseBean()
        }

    /**
     * 请求用户任课班级信息
     */
    fun requestLinkedClass(userId: String?, termId: String?): Call<BaseBean<LinkedClassEntity>> {
        val request = CommonRequest()
        request.userId = userId
        request.termId = termId
        return apiServer.requestLinkedClass(request)
    }

    /**
     * 加载维度
     */
    fun loadDimensions(schoolId: String?): Observable<BaseBean<List<DimensionEntity>>> {
        val diskData = GrowthDbManager.getInstance().queryDimensions(schoolId)
        // Freshness comes from the CacheSettings dimension expiry, which is reset only after a
        // successful save.
        val isDirty = CacheSettings.getInstance().isDimensionsExpired
        return if (!diskData.isNullOrEmpty()
            && !isDirty
        ) {
            Observable.just(BaseBean<List<DimensionEntity>>().apply {
                code = 0
                target = diskData
            })
        } else {
            apiServer.loadDimensions(CommonRequest().apply {
                this.schoolId = schoolId
            }).map { body ->
                if (body.isSuccessful) {
                    GrowthDbManager.getInstance().saveDimensions(body.target, schoolId)
                    CacheSettings.getInstance().resetDimensions()
                }
                body
            }.compose(RxHelper.switchSchedulers())
        }
    }

    /**
     * 加载成长评语设置
     */
    fun loadGrowthCommentSet(schoolId: String?, mode: Int = 1): Observable<GrowthCommentSetEntity> {
        val diskData = GrowthDbManager.getInstance().getGrowthCommentSet(schoolId)
        val isDirty = CacheStatus.isDirty(31)
        // A single stored setting per school is reused while isDirty(31) is false.
        return if (diskData != null && !isDirty) {
            Observable.just(diskData)
        } else {
            apiServer.loadGrowthCommentSet(SwitchSetRequest().apply{
                this.schoolId = schoolId
            }).map { body ->
                if (body.isSuccessful) {
                    body.target?.let {entity ->
                        entity.schoolId = schoolId
                        // schoolId is written onto the entity before saving and marking, which
                        // happens only when the target is present.
                        GrowthDbManager.getInstance().saveGrowthCommentSet(entity)
                        CacheStatus.markDirty(31)
                    }
                    body.target
                } else {
                    // A failed response yields a blank entity, and so does any error below.
                    GrowthCommentSetEntity()
                }
            }.compose(RxHelper.switchSchedulers())
                .onErrorReturn { exception:Throwable ->
                    Log.e("EE",exception.message.toString())
                    GrowthCommentSetEntity()
                }

        }
    }

    /**
     * 加载成长报告模板
     */
    fun loadQuareRixTemplate(
        schoolId: String?,
        termId: String?
    ): Observable<BaseBean<ReportTemplateEntity>> {
        val diskData = GrowthDbManager.getInstance().queryReportTemplate(schoolId, termId)
        // A cache hit is wrapped without setting code, unlike the network path, which copies the
        // server's code.
        if (!CacheStatus.isDirty(33) && diskData != null) {
            return Observable.just(BaseBean<ReportTemplateEntity>().apply { target = diskData })
        }
        return apiServer.loadQuareRixTemplate(QuareRixTemplateRequest().apply {
            this.ssxx = schoolId
            this.xqid = termId
        }).compose(RxHelper.switchSchedulers())
            .map { body ->
                val bean = BaseBean<ReportTemplateEntity>()
                if (body.isSuccessful) {
                    // 模板以JSON字符串返回
                    val template = Gson().fromJson<ReportTemplateEntity>(
                        body.target as String,
                        object : TypeToken<ReportTemplateEntity>() {}.type
                    )
                    bean.target = template
                    GrowthDbManager.getInstance().saveReportTemplate(template, schoolId, termId)
                    CacheStatus.markDirty(33)
                }
                // The server's code is copied onto the new bean whether or not the call succeeded.
                // A failure therefore keeps its code but has a null target.
                bean.code = body.code
                bean
            }
            .onErrorReturn {
                Log.e("ERROR", it.message.toString())
                // Network errors and parse errors both become a bean with code -1 and no target.
                BaseBean<ReportTemplateEntity>().apply { code = -1 }
            }
    }

}
