/*
 * Declares the Retrofit contract through which the app talks to its backend, with one HTTP POST
 * per method. The request object is serialized as the JSON body, and every reply is typed as a
 * BaseBean wrapper around the payload. Most methods return RxJava Observables. These are cold, so
 * nothing is sent until a subscriber arrives, and each new subscription sends the request again. A
 * smaller set returns Call for blocking execute or callback enqueue, and several endpoints appear
 * in both forms, such as GetTerm through loadTerms and requestTerms. Paged lists add the page as a
 * Page query parameter next to the body.
 */
package api

import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.ActiveRequest
import com.albevik.base.entity.AreaBean
import com.albevik.base.entity.AuthCodeRequest
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardCacheRequest
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.BindQrCodeRequest
import com.albevik.base.entity.CacheSeriesEntity
import com.albevik.base.entity.CacheSyncRequest
import com.albevik.base.entity.CourseRequest
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.CrashBean
import com.albevik.base.entity.CustomIndexRequest
import com.albevik.base.entity.DetectBean
import com.albevik.base.entity.DimensionEntity
import com.albevik.base.entity.DotBean
import com.albevik.base.entity.DotRequest
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectiveIndexBean
import com.albevik.growthcompass4.elective.bean.ElectiveRequest
import com.albevik.base.entity.ElectivesRequest
import com.albevik.base.entity.ExamEntity
import com.albevik.base.entity.ExamResultEntity
import com.albevik.base.entity.ExamResultRequest
import com.albevik.base.entity.FrequencyRequest
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.GrowthCommentSetEntity
import com.albevik.base.entity.GrowthLableBean
import com.albevik.base.entity.GrowthLableRequest
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemRequest
import com.albevik.base.entity.IndexInfo
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.InteractiveRequest
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.ScanEvaluateInfo
import com.albevik.base.entity.ScanEvaluateRequest
import com.albevik.base.entity.ScanHandleRequest
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.SchoolElectiveRequest
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.SchoolExamRequest
import com.albevik.base.entity.StudentAddedRequest
import com.albevik.base.entity.StudentAddedResponse
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.StudentNumberRequest
import com.albevik.base.entity.SwitchSetRequest
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.SystemNoticeRequest
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TeacherGroupEntity
import com.albevik.base.entity.TeacherRole
import com.albevik.base.entity.TeacherRoleRequest
import com.albevik.base.entity.TeacherRootByGroup
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.TermYearEntity
import com.albevik.base.entity.TermYearRequest
import com.albevik.base.entity.ToDoRequest
import com.albevik.base.entity.TodoRoot
import com.albevik.base.entity.TreeCoinRoot
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.base.entity.TreeLevelRequest
import com.albevik.base.entity.TreeScoreAndCoinRequest
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.UserInfoBean
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.MutualEntity
import com.albevik.base.entity.evaluate.QuestionEntity
import com.albevik.base.entity.evaluate.QuestionRequest
import com.albevik.base.entity.quarerix.QuareRixTemplateRequest
import com.albevik.base.entity.request.AreaRequest
import com.albevik.base.entity.request.BannerRequest
import com.albevik.base.entity.request.ChannelRequest
import com.albevik.base.entity.request.CommonRequest
import com.albevik.base.entity.request.EvaluateCountRequest
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvaluateMemberRequest
import com.albevik.base.entity.request.EvalutionIndexRequest
import com.albevik.base.entity.request.FaceRequest
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.base.entity.request.ForgetPwdRequest
import com.albevik.base.entity.request.GroupMember
import com.albevik.base.entity.request.GroupRequest
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.entity.request.MutualRequest
import com.albevik.base.entity.request.ResetPwdRequest
import com.albevik.base.entity.request.ScanLoginBeanOld as ScanLoginBean
import com.albevik.base.entity.request.SchoolIndexRequest
import com.albevik.base.entity.request.StudentRequest
import com.albevik.base.entity.request.TeacherByCourseBean
import com.albevik.base.entity.request.TeacherByCourseRequest
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest

import com.albevik.base.entity.ElectiveByGradeRequest
import com.albevik.base.entity.ElectiveMember
import com.albevik.base.entity.ElectiveRuleRequest
import com.albevik.base.entity.ElectiveSignCountRequest
import com.albevik.base.entity.ElectiveSignCountRoot
import com.albevik.base.entity.ElectiveSignRequest
import com.albevik.base.entity.ElectiveSignedBean
import com.albevik.base.entity.ReportCenterEntity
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
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean
import com.albevik.growthcompass4.exchange.bean.ExchangeBean
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.quarerix.bean.QuareRixRequest
import com.albevik.growthcompass4.quarerix.bean.ReportDataEntity
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionRequest
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean
import com.albevik.growthcompass4.report.bean.ClassAnalysisDataBean
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveInfo
import com.albevik.growthcompass4.report.bean.ReportCenterRequest
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.StudentFeatureSystemBean
import com.albevik.growthcompass4.report.bean.StudentFeatureSystemRequest
import com.albevik.growthcompass4.setting.bean.BindPhoneRequest
import com.albevik.growthcompass4.setting.bean.FaceStatusRequest
import com.albevik.growthcompass4.setting.bean.LinkedAccountRequest
import com.albevik.grwothcompass4.home.bean.PayNoticeBean
import com.albevik.grwothcompass4.zone.bean.ClassRankRequest
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import com.albevik.grwothcompass4.home.bean.PayNoticeRequest
import com.albevik.grwothcompass4.home.bean.PreviewBean
import com.albevik.grwothcompass4.home.bean.PreviewRequest

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import com.albevik.grwothcompass4.zone.bean.AlbumDeleteBean
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.albevik.grwothcompass4.zone.bean.AlbumRequest
import com.albevik.grwothcompass4.zone.bean.GrowthAdvanceBean
import com.albevik.grwothcompass4.zone.bean.GrowthAdvanceRequest
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface  ApiService{

       /**
        * 扫码登录
        */
        @POST("/v1/home/QRCodeLoginNew")
       fun qrCodeLogin(@Body request: ScanLoginBean): Observable<BaseBean<String>>

       @POST
       fun loadNewVersion(@Url url:String,@Body requset: VersionRequest):Observable<BaseBean<VersionBean>>
       /**
        * 获取学校的模块或测评信息
        */
        @POST("/v1/accountmanage/GetSchoolModuleOrEva")
       fun loadActiveCaches(@Body request: CommonRequest): Observable<BaseBean<List<ActiveCacheEntity>>>
       /**
        * 上传异常信息
        */
       @POST
       fun uploadCrashReport(@Url url:String, @Body bean: CrashBean): Call<BaseBean<String>>
       /**
        * 获取成长报告模板
        */
       @POST("v1/Growth/GetTemplate")
       fun loadQuareRixTemplate(@Body request: QuareRixTemplateRequest): Observable<BaseBean<String>>

       /**
        * 删除用户自定义指标
        */
       @POST("/v1/evaluationactivity/DeleteUserCustomIndex")
       fun deleteUserCustomIndex(@Body request:  CustomIndexRequest): Observable<BaseBean<String>>

       /**
        * 获取学生项目结果
        */
       @POST("v1/examination/GetStuExamResult")
       fun loadExamResults(@Body request: ExamResultRequest): Observable<BaseBean<List<ExamResultEntity>>>

       /**
        * 获取测评自定义指标
        */
       @POST("/v1/evaluationactivity/GetEvaCustomEindex")
       fun getSchoolEvaIndexes(@Body request: EvalutionIndexRequest): Observable<BaseBean<List<EvalutionIndexInfo>>>

       /**
        * 更新用户人脸采集状态
        */
       @POST("v1/accountmanage/UpdateUserFaceCollState")
       fun updateFaceCollectionState(@Body request: FaceRequest): Observable<BaseBean<String>>

       /**
        * 获取课程表
        */
       @POST("/v1/evaluationactivity/GetClassSchedule")
       fun loadCourseTable(@Body request: CourseRequest): Observable<BaseBean<CourseTableEntity>>

       /**
        * 获取学校成长体系
        */
       @POST("v1/accountmanage/GetSchoolGrowthSystem")
       fun getGrowthSystems(@Body request:  GrowthSystemRequest): Observable<BaseBean<List<GrowthSystemEntity>>>

       /**
        * 根据url提交人脸信息
        */
       @POST
       fun submitFaceInfo(@Url url:String,@Body request: FaceRequest): Observable<BaseBean<String>>

       /**
        * 获取学生成长标签
        */
       @POST("/v1/growthreport/GetStudentPormotedList")
       fun loadReportTags(@Body request: GrowthLableRequest): Observable<BaseBean<List<GrowthLableBean>>>

       /**
        * 获取学生选课报名记录
        */
       @POST("v1/curriculavariablelite/GetStudentSigUpRecord")
       fun loadElectivesByUser(@Body request: ElectivesRequest): Observable<BaseBean<List<ElectiveBean>>>

       /**
        * 获取成员体系频次
        */
       @POST("/v1/preview/GetMemberSystemFrequency")
       fun loadRankFrequency(@Body request: FrequencyRequest): Observable<BaseBean<List<RankFrequencyEntity>>>

       /**
        * 获取选修课程指标
        */
       @POST("v1/curriculavariable/GetIndexNew")
       fun getElectiveIndexes(@Body request: ElectiveRequest): Observable<BaseBean<List<ElectiveIndexBean>>>

       /**
        * 获取学校教师组
        */
       @POST("/v1/accountmanage/GetSchoolTeacherGroup")
       fun loadTeacherGroups(@Body request: StudentRequest): Observable<BaseBean<List<TeacherGroupEntity>>>
       /**
        * 获取组成员
        */
       @POST("/v1/accountmanage/GetGroupMember")
       fun getGroupMembers(@Body request:GroupRequest):Observable<BaseBean<List<GroupMember>>>
       /**
        * 根据url提交人脸库
        */
       @POST
       fun submitFaceVerify(@Url url: String, @Body request: FaceRequest): Observable<BaseBean<String>>
       /**
        * 获取获奖等级列表
        */
       @POST("/v1/awards/GetHJDJList")
       fun loadAwardLevels(@Body request: AwardRequest): Observable<BaseBean<List<AwardLevel>>>

       /**
        * 获取学校特殊缓存序号
        */
       @POST("/v1/home/GetSchoolSpecialCacheSeriesNo")
       fun getSpecialCacheSeriesNoSync(@Body request: CacheSyncRequest): Call<BaseBean<String>>

       /**
        * 获取学校选修课程
        */
       @POST("/v1/accountmanage/GetKFHD")
       fun loadSchoolElectives(@Body request: SchoolElectiveRequest): Observable<BaseBean<List<ElectiveBean>>>

       /**
        * 添加用户自定义指标
        */
       @POST("/v1/evaluationactivity/AddUserEvalutionIndex")
       fun addUserEvaluationIndex(@Body request: CustomIndexRequest): Observable<BaseBean<IndexInfo>>
       /**
        * 学生绑定二维码
        */
       @POST("v1/accountmanage/BindingStuQR")
       fun scanBindQrCode(@Body request:BindQrCodeRequest):Observable<BaseBean<String>>
       /**
        * 获取成长评语设置
        */
       @POST("v1/customactivityset/GetGrowthCommentSet")
       fun loadGrowthCommentSet(@Body request: SwitchSetRequest): Observable<BaseBean<GrowthCommentSetEntity>>

       /**
        * 添加组成员
        */
       @POST("/v1/accountmanage/AddGroupMember")
       fun saveGroupResult(@Body request: GroupRequest): Observable<BaseBean<String>>
       /**
        * 创建组
        */
       @POST("/v1/accountmanage/AddStudentGroup")
       fun addGroup(@Body request: GroupRequest): Observable<BaseBean<GroupEntity>>

       /**
        * 根据url获取地域列表
        */
       @POST
       fun loadAreaSchools(@Url url:String,@Body requset: AreaRequest): Observable<BaseBean<List<AreaBean>>>

       /**
        * 删除组
        */
       @POST("/v1/accountmanage/DeleteGroup")
       fun deleteGroup(@Body request: GroupRequest): Observable<BaseBean<String>>
       /**
        * 删除组成员
        */
       @POST("/v1/accountmanage/DeleteGroupMember")
       fun removeGroupMember(@Body request: GroupRequest): Observable<BaseBean<String>>
       /**
        * 修改组
        */
       @POST("/v1/accountmanage/EditStudentGroup")
       fun updateGroupName(@Body request: GroupRequest): Observable<BaseBean<String>>
       /**
        * 获取已分组的成员
        */
       @POST("/v1/accountmanage/GetGroupedMember")
       fun getGroupedMembers(@Body request:GroupRequest): Observable<BaseBean<List<String>>>
       /**
        * 根据url获取地域码表
        */
       @POST
       fun loadAreas(@Url url:String, @Body requset: AreaRequest):Observable<BaseBean<List<AreaBean>>>
       /**
        * 根据url请求人脸检测
        */
       @POST
       fun detectFace(@Url url:String, @Body request: FaceRequest): Observable<BaseBean<DetectBean>>
       /**
        * 获取区域维度
        */
       @POST("/v1/accountmanage/GetAreaDimensionality")
       fun loadDimensions(@Body request: CommonRequest): Observable<BaseBean<List<DimensionEntity>>>
       /**
        * 修改学号
        */
       @POST("v1/accountmanage/UpDateStudentBH")
       fun updateStudentNumber(@Body request: StudentNumberRequest): Observable<BaseBean<String>>

       /**
        * 获取学生所属组
        */
       @POST("/v1/accountmanage/GetStudentGroup")
       fun getGroups(@Body request:GroupRequest): Observable<BaseBean<List<GroupEntity>>>

       /**
        * 清除人脸信息
        */
       @POST("v1/accountmanage/ClearFaceData")
       fun clearFace(@Body request: FaceRequest): Observable<BaseBean<String>>

       /**
        * 获取用户菜单
        */
       @POST("/v1/menus/GetUserMenus")
       fun loadMenus(@Body request: CommonRequest): Observable<BaseBean<List<MenuEntity>>>

       /**
        * 根据url上传人脸库信息
        */
       @POST
       fun uploadFaceData(@Url url:String, @Body request: FaceRequest):  Observable<BaseBean<String>>

       /**
        * 获取用户基本信息
        */
       @POST("/v1/accountmanage/getusermessage")
       fun loadUserEntity(@Body request: CommonRequest): Observable<BaseBean<UserEntity>>

       /**
        * 获取用户基本信息
        */
       @POST("/v1/accountmanage/getusermessage")
       fun requestUserEntity(@Body request: CommonRequest): Call<BaseBean<UserEntity>>

       /**
        * 获取学校基本信息
        */
       @POST("/v1/accountmanage/GetSchoolMessageBasic")
       fun requestSchoolEntity(@Body request: CommonRequest): Call<BaseBean<SchoolEntity>>

       /**
        * 更新用户通知Id
        */
       @POST("/v1/home/UpdateUserChannelId")
       fun updateChanelId(@Body request: ChannelRequest): Observable<BaseBean<UserBean>>

       /**
        * 登录
        */
       @POST
       fun signIn(@Url url:String, @Body request: LoginRequest): Observable<BaseBean<UserBean>>
       /**
        * 登录
        */
       @POST
       fun loginSync(@Url url:String, @Body request: LoginRequest): Call<BaseBean<String?>>

       /**
        * 获取所带班级 和 所教班级
        */
       @POST("/v1/accountmanage/GetTeaherManageClass")
       fun loadLinkedClass(@Body request: CommonRequest): Observable<BaseBean<LinkedClassEntity>>
       /**
        * 获取所带班级 和 所教班级
        */
       @POST("/v1/accountmanage/GetTeaherManageClass")
       fun requestLinkedClass(@Body request: CommonRequest): Call<BaseBean<LinkedClassEntity>>

       /**
        * 获取学期列表
        */
       @POST("/v1/accountmanage/GetTerm")
       fun loadTerms(@Body request: CommonRequest): Observable<BaseBean<List<TermEntity>>>

       /**
        * 获取学期列表
        */
       @POST("/v1/accountmanage/GetTerm")
       fun requestTerms(@Body request: CommonRequest): Call<BaseBean<List<TermEntity>>>

       /**
        * 获取用户当前学年学期信息
        */
       @POST("/v1/accountmanage/GetCurrentXN")
       fun loadTermYear(@Body request: TermYearRequest): Observable<BaseBean<TermYearEntity>>

       /**
        * 获取用户当前学年学期信息
        */
       @POST("/v1/accountmanage/GetCurrentXN")
       fun requestTermYear(@Body request: TermYearRequest): Call<BaseBean<TermYearEntity>>

       /**
        * 获取周次信息
        */
       @POST("/v1/accountmanage/GetTermWeek")
       fun loadWeeks(@Body request:CommonRequest): Observable<BaseBean<List<WeekEntity>>>

       /**
        * 获取周次信息
        */
       @POST("/v1/accountmanage/GetTermWeek")
       fun requestWeeks(@Body request:CommonRequest): Call<BaseBean<List<WeekEntity>>>

       /**
        * 获取获奖类别列表
        */
       @POST("/v1/awards/GetHJLBList")
       fun loadAwardCategories(@Body request:AwardRequest): Observable<BaseBean<List<AwardCategory>>>

       /**
        * 获取学校获奖基础设置
        */
       @POST("/v1/awards/GetXXHJJCSZ")
       fun loadAwardCache(@Body request: AwardCacheRequest): Observable<BaseBean<AwardCacheEntity>>

       /**
        * 根据url获取活动信息
        */
       @POST
       fun loadActives1(@Url url:String, @Body request: ActiveRequest): Observable<BaseBean<List<ActiveEntity>>>

       /**
        * 获取活动信息
        */
       @POST("/v1/evaluationactivity/GetActivityByBM")
       fun loadActiveByCode(@Body request:ActiveRequest): Observable<BaseBean<List<ActiveEntity>>>

       /**
        * 历史活动：活动中已结束的子活动
        */
       @POST("/v1/evaluationactivity/GetHistoryEvaluationActivity")
       fun loadHistoryActives(@Body request: com.albevik.growthcompass4.evaluate.bean.HistoryActiveRequest): Observable<BaseBean<List<com.albevik.base.entity.evaluate.ActiveChildEntity>>>

       /**
        * 获取用户自定义指标
        */
       @POST("/v1/evaluationactivity/GetUserCustomIndex")
       fun getEvaluationIndexes(@Body request: EvalutionIndexRequest): Observable<BaseBean<List<EvalutionIndexInfo>>>


       /**
        * 根据课程获取教师列表
        */
       @POST("v1/accountmanage/GetTeacherByCourse")
       fun getTeachersByCourse(@Body request: TeacherByCourseRequest): Observable<BaseBean<List<TeacherByCourseBean>>>

       /**
        * 获取教师列表
        */
       @POST("/v1/accountmanage/GetSchoolTeacher")
       fun loadTeachers(@Body request: StudentRequest): Observable<BaseBean<List<TeacherEntity>>>

       /**
        * 获取学校缓存序号
        */
       @POST("/v1/home/GetSchoolCacheSeriesNO")
       fun loadCacheNo(@Body request: CacheSyncRequest): Observable<BaseBean<List<CacheSeriesEntity>>>

       /**
        * 获取教师列表
        */
       @POST("/v1/accountmanage/GetSchoolTeacher")
       fun getSchoolTeachersSync(@Body request: StudentRequest): Call<BaseBean<List<TeacherEntity>>>

       /**
        * 获取学校基本信息
        */
       @POST("/v1/accountmanage/GetSchoolMessageBasic")
       fun loadSchoolEntity(@Body request: CommonRequest): Observable<BaseBean<SchoolEntity>>

       /**
        * 获取班级学生列表
        */
       @POST("/v1/accountmanage/GetOrgStudent")
       fun getOrgStudents(@Body request: StudentRequest): Observable<BaseBean<List<StudentEntity>>>

       /**
        * 获取班级学生列表
        */
       @POST("/v1/accountmanage/GetOrgStudent")
       fun getOrgStudentsSync(@Body request: StudentRequest): Call<BaseBean<List<StudentEntity>>>

       /**
        * 获取学校课程
        */
       @POST("/v1/accountmanage/GetSchoolCurriculum")
       fun loadSchoolCourses(@Body request: CourseRequest): Observable<BaseBean<List<SchoolCourseEntity>>>
       /**
        * 获取学校课程
        */
       @POST("/v1/accountmanage/GetSchoolCurriculum")
       fun requestSchoolCourses(@Body request: CourseRequest): Call<BaseBean<List<SchoolCourseEntity>>>

       /**
        * 获取学校机构
        */
       @POST("/v1/accountmanage/GetSchoolOrg")
       fun loadOrgs(@Body request: CommonRequest): Observable<BaseBean<List<OrgEntity>>>

       /**
        * 更新用户基本信息(头像)
        */
       @POST("/v1/accountmanage/UpdateUserHeadImg")
       fun updateAvatar(@Body request: UserInfoBean): Observable<BaseBean<String>>

       /**
        * 获取学校机构
        */
       @POST("/v1/accountmanage/GetSchoolOrg")
       fun requestOrgs(@Body request: CommonRequest): Call<BaseBean<List<OrgEntity>>>

       /**
        * 保存成员测评信息
        */
       @POST("/v1/evaluationactivity/SaveUserEvalutionContent")
       fun saveEvaluation(@Body request: EvaluateInfo): Observable<BaseBean<Int>>

       /**
        * 获取用户测评数量
        */
       @POST("/v1/evaluationactivity/GetUserEvalutionCount")
       fun loadEvluateCount(@Body request: EvaluateCountRequest): Observable<BaseBean<Int>>

       /**
        * 获取活动监测信息
        */
       @POST("/v1/evaluationactivity/GetEvalutionHDXSData")
       fun loadEvluateScores(@Body request: EvaluateMemberRequest): Observable<BaseBean<List<EvaluateMemberInfo>>>

       /**
        * 获取学校所有条目项
        */
       @POST("/v1/evaluationactivity/GetSchoolEindex")
       fun getSchoolIndexes(@Body request: SchoolIndexRequest): Observable<BaseBean<List<EvalutionIndexInfo>>>

       /**
        * 获取问卷
        */
       @POST("/v1/evaluationactivity/GetQuestionnaire")
       fun getQuestions(@Body request: QuestionRequest): Observable<BaseBean<List<QuestionEntity>>>

       /**
        * 获取用户互评人员
        */
       @POST("/v1/evaluationactivity/GetUserHPRY")
       fun loadMutuals(@Body request: MutualRequest): Observable<BaseBean<List<MutualEntity>>>

       /**
        * 获取首页图片列表
        */
       @POST("/v1/pageview/GetList")
       fun loadBanners(@Body request: BannerRequest): Observable<BaseBean<List<BannerEntity>>>

       /**
        * 获取红点提示
        */
       @POST("/v1/preview/GetRedPoint")
       fun loadDot(@Body request: DotRequest): Observable<BaseBean<DotBean>>

       /**
        * 获取用户菜单
        */
       @POST("/v1/menus/GetUserMenus")
       fun requestMenus(@Body request: CommonRequest): Call<BaseBean<List<MenuEntity>>>

       /**
        * 获取教学评价分组集合
        */
       @POST("v1/evaluationactivity/GetEvTeacherByGroup")
       fun getTeacherRootByGroup(@Body request: com.albevik.base.entity.request.TeacherRoleRequest): Observable<BaseBean<TeacherRootByGroup>>

       /**
        * 获取当前教学评价权限组
        */
       @POST("v1/evaluationactivity/GetTeacherSign")
       fun loadTeacherRole(@Body request: TeacherRoleRequest): Observable<BaseBean<TeacherRole>>

       /**
        * 解析二维码内容
        */
       @POST("/v1/qrcodegenerate/SolveQrCodeContent")
       fun scanEvaluate(@Body request: ScanEvaluateRequest): Observable<BaseBean<ScanEvaluateInfo>>

       /**
        * 扫码处理
        */
       @POST("/v1/accountmanage/CSBDBJ")
       fun bindClientAndCode(@Body request: ScanHandleRequest): Observable<BaseBean<String>>

       /**
        * 添加学生信息
        */
       @POST("/v1/student/AddXSXXB")
       fun addStudent(@Body request: StudentAddedRequest): Observable<BaseBean<StudentAddedResponse>>

       /**
        * 删除学生基本信息
        */
       @POST("/v1/student/DeleteXSXXB")
       fun deleteStudent(@Body request: StudentAddedRequest): Observable<BaseBean<String>>


       //获取手机验证码
       @POST("/v1/home/GetTellVerificationCode")
       fun getAuthCode(@Body request: AuthCodeRequest): Observable<BaseBean<String>>

       /**
        *  忘记密码
        */
       @POST("/v1/home/ForgetPassword")
       fun forgetPwd(@Body request:ForgetPwdRequest): Observable<BaseBean<ForgetPwdBean>>

       /**
        *  重置密码
        */
       @POST("/v1/home/ResetPasswords")
       fun resetPwd(@Body request:ForgetPwdRequest): Observable<BaseBean<String>>

       /**
        *  重置多个用户密码,用户ID用逗号(,)隔开
        */
       @POST("/v1/accountmanage/BatchResetPassword")
       fun resetPwdByTeacher(@Body request: ResetPwdRequest): Observable<BaseBean<String>>

       /**
        * 获取最新的系统通知
        */
       @POST("/v1/xxtzb/GetSchoolLatestMessage")
       fun loadSystemNotices(@Body request: SystemNoticeRequest): Observable<BaseBean<List<SystemNoticeBean>>>

       /**
        * 获取互动环节
        */
       @POST("v1/customactivityset/GetInteractive")
       fun getInteractives(@Body request: InteractiveRequest): Observable<BaseBean<List<InteractiveEntity>>>

       /**
        * 获取待办事项汇总
        */
       @POST("/v1/patriarchindex/GetTotalAgenda")
       fun getTotalAgenda(@Body request: ToDoRequest): Observable<BaseBean<TodoRoot>>

       /**
        * 获取学生测评或总积分
        */
       @POST("v1/patriarchindex/GetStudentEvaOrTotalPointsAll")
       fun getStudentPointsAll(@Body request: TreeScoreAndCoinRequest): Observable<BaseBean<TreeCoinRoot>>
       /**
        * 获取年级-班级树结构
        */
       @POST("v1/accountmanage/GetSchoolPersonClassTree")
       fun getSchoolClassTree(@Body request:TreeLevelRequest):Observable<BaseBean<List<TreeLevelEntity>>>

       /**
        * 获取学校考试列表
        */
       @POST("v1/examination/GetSchoolExamination")
       fun loadSchoolExams(@Body request: SchoolExamRequest): Observable<BaseBean<List<ExamEntity>>>


    

       /**
        * 提交分组
        */
       @POST("/v1/accountmanage/SubmitGroup")
       fun submitGroups(@Body request: GroupRequest): Observable<BaseBean<String>>

       /**
        * 更新用户基本信息
        */
       @POST("/v1/accountmanage/UpdateUserInfo")
       fun updateUserInfo(@Body request: UserInfoBean): Observable<BaseBean<String>>

       /**
        * 绑定手机号
        */
       @POST("/v1/accountmanage/BindPhone")
       fun bindPhone(@Body request: BindPhoneRequest): Observable<BaseBean<String>>

       /**
        * 关联其他账号
        */
       @POST("/v1/home/LinkAccount")
       fun linkerAccount(@Body request: LinkedAccountRequest): Observable<BaseBean<UserBean>>

       /**
        * 获取人脸采集状态
        */
       @POST("/v1/accountmanage/GetFaceCollState")
       fun loadFaceStatus(@Body request: FaceStatusRequest): Observable<BaseBean<Int>>

       /**
        * 获取缴费通知
        */
       @POST("/v1/preview/GetPayNotice")
       fun loadPayNotice(@Body request: PayNoticeRequest): Observable<BaseBean<PayNoticeBean>>

       /**
        * 获取首页概览数据
        */
       @POST("/v1/preview/GetPreviewData")
       fun loadPreviewData(@Body request: PreviewRequest): Observable<BaseBean<PreviewBean>>

       /**
        * 获取作业报告
        */
       @POST("/v1/homework/GetHomeworkReport")
       fun loadHomeworkReport(@Body request: HomeworkRequest): Observable<BaseBean<List<HomeworkReportBean>>>

       /**
        * 获取成长报告计划
        */
       @POST("/v1/growthreport/GetStudentPlan")
       fun loadReportPlan(@Body request: QuareRixRequest): Observable<BaseBean<List<PlanBean>>>

       /**
        * 获取学生成长报告
        */
       @POST("/v1/growthreport/GetStudentReport")
       fun loadReportData(@Body request: QuareRixRequest): Observable<BaseBean<ReportDataEntity>>

       /**
        * 运动阅读分析（type 1 运动，2 阅读）
        */
       @POST("/v1/home/GetSportReadAnalyze/{type}")
       fun loadSportReadAnalyze(@Path("type") type: Int, @Body request: HomeRequest): Observable<BaseBean<List<List<SportReadAnalyzeBean>>>>

       /**
        * 成长计划 学生完成情况
        */
       @POST("/v1/plan/GetPlanCompletions")
       fun loadPlanCompletions(@Body request: PlanCompletionRequest): Observable<BaseBean<List<PlanCompletionBean>>>

       /**
        * 成长计划 一键点赞
        */
       @POST("/v1/plan/PraiseStudents")
       fun praisePlanStudents(@Body request: PlanCompletionRequest): Observable<BaseBean<Any>>

       /**
        * 成长计划 一键提醒
        */
       @POST("/v1/plan/RemindStudents")
       fun remindPlanStudents(@Body request: PlanCompletionRequest): Observable<BaseBean<Any>>

       /**
        * 获取个人学科活动报告
        */
       @POST("/v1/growthreport/GetPersonalSubjectActive")
       fun loadReportCharacter(@Body request: ReportRequest): Observable<BaseBean<PersonalSubjectActiveInfo?>?>

       /**
        * 获取班级学科活动
        */
       @POST("/v1/growthreport/GetClassSubjectActive")
       fun loadActiveSubjects(@Body request: ReportRequest?): Observable<BaseBean<List<ClassSubjectActiveBean>>>

       /**
        * 获取报告中心列表
        */
       @POST("/v1/growthreport/GetReportCenter")
       fun loadReportCenters(@Body request: ReportCenterRequest): Observable<BaseBean<List<ReportCenterEntity>>>

       /**
        * 成长简报-班级分析
        */
       @POST("/v1/growthreport/GetClassAnalysis")
       fun loadClassAnalysis(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<List<ClassAnalysisDataBean>>>

       /**
        * 成长简报-班级分析明细
        */
       @POST("/v1/growthreport/GetClassAnalysisDetail")
       fun loadClassAnalysisDetails(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<MutableList<ClassAnalysisDetailBean>>>

       /**
        * 成长简报-分析汇总
        */
       @POST("/v1/growthreport/GetAnalysisRoot")
       fun loadAnalysisRoot(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>

       /**
        * 成长简报-分析概要
        */
       @POST("/v1/growthreport/GetAnalysisSummary")
       fun loadAnalysisSummary(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>

       /**
        * 成长简报-分析数据
        */
       @POST("/v1/growthreport/GetAnalysisData")
       fun loadAnalysisData(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>

       /**
        * 成长简报-学生分析
        */
       @POST("/v1/growthreport/GetStudentAnalysis")
       fun loadStudentAnalysis(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<EvaluateAnalysisRoot>>

       /**
        * 成长简报-学生标签体系
        */
       @POST("/v1/growthreport/GetStudentFeatureSystem")
       fun loadStudentFeatures(@Body request: StudentFeatureSystemRequest): Observable<BaseBean<MutableList<StudentFeatureSystemBean>?>>

       /**
        * 获取待审核的选修课成员
        */
       @POST("/v1/curriculavariable/GetAuditMember")
       fun loadElectiveAuditMembers(@Body request: ElectiveRequest?): Observable<BaseBean<List<ElectiveMember>>>

       /**
        * 获取选修课成员结果
        */
       @POST("/v1/curriculavariable/GetMemberResult")
       fun loadElectiveMemberResults(@Body request: ElectiveRequest?): Observable<BaseBean<ElectiveResultBean>>

       /**
        * 获取选修课报名数量统计
        */
       @POST("/v1/curriculavariable/GetSignUpCount")
       fun loadElectiveSignCount(@Body request: ElectiveSignCountRequest?): Observable<BaseBean<ElectiveSignCountRoot>>

       /**
        * 按年级获取选修课
        */
       @POST("/v1/curriculavariable/GetCurriculaByGrade")
       fun loadElectivesByGrade(@Body request: ElectiveByGradeRequest): Observable<BaseBean<List<ElectiveBean>>>

       /**
        * 获取全部选修课
        */
       @POST("/v1/curriculavariable/GetCurriculaList")
       fun loadElectivesBatch(@Body request: ElectivesRequest?): Observable<BaseBean<List<ElectiveBean>>>

       /**
        * 获取已报名的选修课
        */
       @POST("/v1/curriculavariablelite/GetSignedCurricula")
       fun loadSignElectives(@Body request: ElectivesRequest?): Observable<BaseBean<List<ElectiveSignedBean>>>

       /**
        * 取消报名
        */
       @POST("/v1/curriculavariablelite/RevokeSignUp")
       fun revokeElective(@Body request: ElectiveRequest?): Observable<BaseBean<RevokeBean>>

       /**
        * 学生报名
        */
       @POST("/v1/curriculavariablelite/SignUp")
       fun signUpElective(@Body request: ElectiveSignRequest?): Observable<BaseBean<ElectiveResultBean>>

       /**
        * 获取选修课成员
        */
       @POST("/v1/curriculavariable/GetMember")
       fun loadElectiveMembers(@Body request: ElectiveRequest?): Observable<BaseBean<List<ElectiveMember>>>

       /**
        * 获取选修课成员(分组)
        */
       @POST("/v1/curriculavariable/GetMemberByGroup")
       fun loadElectiveMembersAlt(@Body request: ElectiveRequest?): Observable<BaseBean<List<ElectiveMember>>>

       /**
        * 获取选修课成员列表
        */
       @POST("/v1/curriculavariable/GetMemberList")
       fun loadElectiveMemberList(@Body request: ElectiveMemberRequest): Observable<BaseBean<List<ElectiveMember>>>

       /**
        * 获取选修课年级限制
        */
       @POST("/v1/curriculavariable/GetGradeLimit")
       fun loadElectiveGradeLimits(@Body request: ElectiveRequest?): Observable<BaseBean<List<ElectiveGradeLimit>>>

       /**
        * 获取选修课评价记录
        */
       @POST("/v1/curriculavariable/GetEvaluateRecord")
       fun loadElectiveRecords(@Body request: ElectiveRequest): Observable<BaseBean<List<ElectiveRecordBean>>>

       /**
        * 获取选修课报告记录
        */
       @POST("/v1/curriculavariable/GetReportRecord")
       fun loadElectiveReportRecords(@Body request: ElectiveRequest): Observable<BaseBean<List<ElectiveReportRecordBean>>>

       /**
        * 获取学生选修课报告
        */
       @POST("/v1/curriculavariable/GetStudentReport")
       fun loadElectiveStudentReports(@Body request: ElectiveRequest?): Observable<BaseBean<List<ElectiveReportBean>>>

       /**
        * 选修课评价
        */
       @POST("/v1/curriculavariable/Evaluate")
       fun evaluateElective(@Body request: ElectiveEvaluateRequest?): Observable<BaseBean<String>>

       /**
        * 审核选修课报名
        */
       @POST("/v1/curriculavariable/Audit")
       fun auditElective(@Body request: ElectiveRequest?): Observable<BaseBean<String>>

       /**
        * 保存选修课考勤
        */
       @POST("/v1/curriculavariable/SaveAttendance")
       fun saveElectiveAttendance(@Body request: ElectiveRequest?): Observable<BaseBean<String>>

       /**
        * 获取选修课考勤汇总
        */
       @POST("/v1/curriculavariable/GetAttendanceSummary")
       fun loadElectiveAttendanceSummary(@Body request: ElectiveRequest?): Observable<BaseBean<String>>

       /**
        * 取消选修课
        */
       @POST("/v1/curriculavariable/Cancel")
       fun cancelElective(@Body request: ElectiveRequest?): Observable<BaseBean<ElectiveResultBean>>

       /**
        * 管理选修课分组
        */
       @POST("/v1/curriculavariable/ManageGroup")
       fun manageElectiveGroups(@Body request: ElectiveRequest?): Observable<BaseBean<String>>

       /**
        * 获取教师任课班级
        */
       @POST("/v1/curriculavariable/GetTeacherClass")
       fun loadTeacherClasses(@Body request: ElectiveRequest?): Observable<BaseBean<List<ClassBean>>>

       /**
        * 获取选修课考勤名单
        */
       @POST("/v1/curriculavariable/GetAttendanceList")
       fun loadElectiveAttendanceList(@Body request: ElectiveRequest?): Observable<BaseBean<List<ElectiveMember>>>

       /**
        * 删除选修课
        */
       @POST("/v1/curriculavariable/Delete")
       fun deleteElective(@Body request: ElectiveRequest?): Observable<BaseBean<ElectiveResultBean>>

       /**
        * 获取选修课规则
        */
       @POST("/v1/curriculavariable/GetRule")
       fun loadElectiveRule(@Body request: ElectiveRuleRequest?): Observable<BaseBean<ElectiveRule>>

       /**
        * 获取选修课学生
        */
       @POST("/v1/curriculavariable/GetCurriculaStudent")
       fun loadElectiveStudents(@Body request: ElectiveMemberRequest): Observable<BaseBean<List<ElectiveMember>>>

       /**
        * 获取选修课考勤报告
        */
       @POST("/v1/curriculavariable/GetAttendanceReport")
       fun loadElectiveAttendance(@Body request: ElectiveAttendanceRequest): Observable<BaseBean<List<ElectiveAttendanceReportBean>>>

       /**
        * 获取选修课统计报告
        */
       @POST("/v1/curriculavariable/GetCurriculaReport")
       fun loadElectiveReports(@Body request: ElectiveReportRequest): Observable<BaseBean<List<ElectiveReportInfo>>>

       /**
        * 获取选修课已选考评项
        */
       @POST("/v1/curriculavariable/GetIndexIds")
       fun loadElectiveIndexesRaw(@Body request: ElectiveRequest): Observable<BaseBean<List<String>>>

       /**
        * 获取班级学生积分排行
        */
       @POST("v1/patriarchindex/GetClassStudentRank")
       fun loadClassRank(@Body request: ClassRankRequest): Observable<BaseBean<List<ClassesRankBean>>>

       /**
        * 兑换物品（分页；ScoreMatch 不为 -1 时只列价格不超过它的物品）
        */
       @POST("/v1/exchange/GetArticles")
       fun loadExchangeArticles(@Body request: ExchangeRequest, @Query("Page") page: Int): Observable<BaseBean<List<ExchangeBean>>>

       /**
        * 兑换物品：服务器核对余额与限兑数量，返回兑换后的余额
        */
       @POST("/v1/exchange/Exchange")
       fun exchangeArticle(@Body request: ExchangeRequest): Observable<BaseBean<Double>>

       /**
        * 学生的兑换余额（StudentId）
        */
       @POST("/v1/exchange/GetBalance")
       fun loadBalance(@Body request: ExchangeRequest): Observable<BaseBean<Double>>

       /**
        * 余额明细（分页）
        */
       @POST("/v1/exchange/GetBalanceRecords")
       fun loadBalanceRecords(@Body request: ExchangeRequest, @Query("Page") page: Int): Observable<BaseBean<List<BlanceRecordBean>>>

       /**
        * 兑换记录（分页；StudentId 为空时全校）
        */
       @POST("/v1/exchange/GetExchangeRecords")
       fun loadExchangeRecords(@Body request: ExchangeRequest, @Query("Page") page: Int): Observable<BaseBean<List<ExchangeBean>>>

       /**
        * 个人空间：学期成长进阶（等级徽章、背景图、标签）
        */
       @POST("/v1/zone/GetUserGrowthAdvance")
       fun getUserGrowthAdvance(@Body request: GrowthAdvanceRequest): Observable<BaseBean<GrowthAdvanceBean>>

       /**
        * 班级相册：班级本学期的相册记录
        */
       @POST("/v1/zone/GetClassAlbum")
       fun loadAlbumRecords(@Body request: AlbumRequest): Observable<BaseBean<List<AlbumRecordBean>>>

       /**
        * 班级相册：删除选中的照片
        */
       @POST("/v1/zone/DeleteAlbumPictures")
       fun deleteAlbumPictures(@Body request: List<@JvmSuppressWildcards AlbumDeleteBean>): Observable<BaseBean<String>>
    }
