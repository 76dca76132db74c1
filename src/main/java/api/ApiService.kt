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
import com.albevik.base.entity.ElectiveRequest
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
import com.albevik.base.entity.request.ScanLoginBean
import com.albevik.base.entity.request.SchoolIndexRequest
import com.albevik.base.entity.request.StudentRequest
import com.albevik.base.entity.request.TeacherByCourseBean
import com.albevik.base.entity.request.TeacherByCourseRequest
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest

import fh.n_2

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface  ApiService{

       /**
        * 扫码登录
        */
        @POST("/v1/home/QRCodeLoginNew")
       fun qrCodeLogin(@Body request: ScanLoginBean): n_2<BaseBean<String>>

       @POST
       fun checkVersion(@Url url:String,@Body requset: VersionRequest):n_2<BaseBean<VersionBean>>
       /**
        * 获取学校的模块或测评信息
        */
        @POST("/v1/accountmanage/GetSchoolModuleOrEva")
       fun getSchoolModules(@Body request: CommonRequest): n_2<BaseBean<List<ActiveCacheEntity>>>
       /**
        * 上传异常信息
        */
       @POST
       fun uploadCrashReport(@Url url:String, @Body bean: CrashBean): Call<BaseBean<String>>
       /**
        * 获取成长报告模板
        */
       @POST("v1/Growth/GetTemplate")
       fun getQuareRixTemplate(@Body request: QuareRixTemplateRequest): n_2<BaseBean<String>>

       /**
        * 删除用户自定义指标
        */
       @POST("/v1/evaluationactivity/DeleteUserCustomIndex")
       fun deleteUserCustomIndex(@Body request:  CustomIndexRequest): n_2<BaseBean<String>>

       /**
        * 获取学生项目结果
        */
       @POST("v1/examination/GetStuExamResult")
       fun getStudentExamResults(@Body request: ExamResultRequest): n_2<BaseBean<List<ExamResultEntity>>>

       /**
        * 获取测评自定义指标
        */
       @POST("/v1/evaluationactivity/GetEvaCustomEindex")
       fun getEvaCustomIndexes(@Body request: EvalutionIndexRequest): n_2<BaseBean<List<EvalutionIndexInfo>>>

       /**
        * 更新用户人脸采集状态
        */
       @POST("v1/accountmanage/UpdateUserFaceCollState")
       fun updateFaceCollectionState(@Body request: FaceRequest): n_2<BaseBean<String>>

       /**
        * 获取课程表
        */
       @POST("/v1/evaluationactivity/GetClassSchedule")
       fun getClassSchedule(@Body request: CourseRequest): n_2<BaseBean<CourseTableEntity>>

       /**
        * 获取学校成长体系
        */
       @POST("v1/accountmanage/GetSchoolGrowthSystem")
       fun getGrowthSystems(@Body request:  GrowthSystemRequest): n_2<BaseBean<List<GrowthSystemEntity>>>

       /**
        * 根据url提交人脸信息
        */
       @POST
       fun submitFaceInfo(@Url url:String,@Body request: FaceRequest): n_2<BaseBean<String>>

       /**
        * 获取学生成长标签
        */
       @POST("/v1/growthreport/GetStudentPormotedList")
       fun getStudentPromotedList(@Body request: GrowthLableRequest): n_2<BaseBean<List<GrowthLableBean>>>

       /**
        * 获取学生选课报名记录
        */
       @POST("v1/curriculavariablelite/GetStudentSigUpRecord")
       fun getStudentElectiveRecords(@Body request: ElectivesRequest): n_2<BaseBean<List<ElectiveBean>>>

       /**
        * 获取成员体系频次
        */
       @POST("/v1/preview/GetMemberSystemFrequency")
       fun getMemberFrequency(@Body request: FrequencyRequest): n_2<BaseBean<List<RankFrequencyEntity>>>

       /**
        * 获取选修课程指标
        */
       @POST("v1/curriculavariable/GetIndexNew")
       fun getElectiveIndexes(@Body request: ElectiveRequest): n_2<BaseBean<List<ElectiveIndexBean>>>

       /**
        * 获取学校教师组
        */
       @POST("/v1/accountmanage/GetSchoolTeacherGroup")
       fun getSchoolTeacherGroups(@Body request: StudentRequest): n_2<BaseBean<List<TeacherGroupEntity>>>
       /**
        * 获取组成员
        */
       @POST("/v1/accountmanage/GetGroupMember")
       fun getGroupMembers(@Body request:GroupRequest):n_2<BaseBean<List<GroupMember>>>
       /**
        * 根据url提交人脸库
        */
       @POST
       fun submitFaceVerify(@Url url: String, @Body request: FaceRequest): n_2<BaseBean<String>>
       /**
        * 获取获奖等级列表
        */
       @POST("/v1/awards/GetHJDJList")
       fun getAwardLevels(@Body request: AwardRequest): n_2<BaseBean<List<AwardLevel>>>

       /**
        * 获取学校特殊缓存序号
        */
       @POST("/v1/home/GetSchoolSpecialCacheSeriesNo")
       fun getSpecialCacheSeriesNoSync(@Body request: CacheSyncRequest): Call<BaseBean<String>>

       /**
        * 获取学校选修课程
        */
       @POST("/v1/accountmanage/GetKFHD")
       fun getElectiveCourses(@Body request: SchoolElectiveRequest): n_2<BaseBean<List<ElectiveBean>>>

       /**
        * 添加用户自定义指标
        */
       @POST("/v1/evaluationactivity/AddUserEvalutionIndex")
       fun addUserEvaluationIndex(@Body request: CustomIndexRequest): n_2<BaseBean<IndexInfo>>
       /**
        * 学生绑定二维码
        */
       @POST("v1/accountmanage/BindingStuQR")
       fun bindStudentQrCode(@Body request:BindQrCodeRequest):n_2<BaseBean<String>>
       /**
        * 获取成长评语设置
        */
       @POST("v1/customactivityset/GetGrowthCommentSet")
       fun getGrowthCommentSet(@Body request: SwitchSetRequest): n_2<BaseBean<GrowthCommentSetEntity>>

       /**
        * 添加组成员
        */
       @POST("/v1/accountmanage/AddGroupMember")
       fun addGroupMember(@Body request: GroupRequest): n_2<BaseBean<String>>
       /**
        * 创建组
        */
       @POST("/v1/accountmanage/AddStudentGroup")
       fun addStudentGroup(@Body request: GroupRequest): n_2<BaseBean<GroupEntity>>

       /**
        * 根据url获取地域列表
        */
       @POST
       fun fetchAreaList(@Url url:String,@Body requset: AreaRequest): n_2<BaseBean<List<AreaBean>>>

       /**
        * 删除组
        */
       @POST("/v1/accountmanage/DeleteGroup")
       fun deleteGroup(@Body request: GroupRequest): n_2<BaseBean<String>>
       /**
        * 删除组成员
        */
       @POST("/v1/accountmanage/DeleteGroupMember")
       fun deleteGroupMember(@Body request: GroupRequest): n_2<BaseBean<String>>
       /**
        * 修改组
        */
       @POST("/v1/accountmanage/EditStudentGroup")
       fun editStudentGroup(@Body request: GroupRequest): n_2<BaseBean<String>>
       /**
        * 获取已分组的成员
        */
       @POST("/v1/accountmanage/GetGroupedMember")
       fun getGroupedMembers(@Body request:GroupRequest): n_2<BaseBean<List<String>>>
       /**
        * 根据url获取地域码表
        */
       @POST
       fun fetchAreas(@Url url:String, @Body requset: AreaRequest):n_2<BaseBean<List<AreaBean>>>
       /**
        * 根据url请求人脸检测
        */
       @POST
       fun detectFace(@Url url:String, @Body request: FaceRequest): n_2<BaseBean<DetectBean>>
       /**
        * 获取区域维度
        */
       @POST("/v1/accountmanage/GetAreaDimensionality")
       fun getAreaDimensions(@Body request: CommonRequest): n_2<BaseBean<List<DimensionEntity>>>
       /**
        * 修改学号
        */
       @POST("v1/accountmanage/UpDateStudentBH")
       fun updateStudentNumber(@Body request: StudentNumberRequest): n_2<BaseBean<String>>

       /**
        * 获取学生所属组
        */
       @POST("/v1/accountmanage/GetStudentGroup")
       fun getStudentGroups(@Body request:GroupRequest): n_2<BaseBean<List<GroupEntity>>>

       /**
        * 清除人脸信息
        */
       @POST("v1/accountmanage/ClearFaceData")
       fun clearFaceData(@Body request: FaceRequest): n_2<BaseBean<String>>

       /**
        * 获取用户菜单
        */
       @POST("/v1/menus/GetUserMenus")
       fun getUserMenus(@Body request: CommonRequest): n_2<BaseBean<List<MenuEntity>>>

       /**
        * 根据url上传人脸库信息
        */
       @POST
       fun uploadFaceData(@Url url:String, @Body request: FaceRequest):  n_2<BaseBean<String>>

       /**
        * 获取用户基本信息
        */
       @POST("/v1/accountmanage/getusermessage")
       fun getUserMessage(@Body request: CommonRequest): n_2<BaseBean<UserEntity>>

       /**
        * 获取用户基本信息
        */
       @POST("/v1/accountmanage/getusermessage")
       fun getUserMessageSync(@Body request: CommonRequest): Call<BaseBean<UserEntity>>

       /**
        * 获取学校基本信息
        */
       @POST("/v1/accountmanage/GetSchoolMessageBasic")
       fun getSchoolMessageSync(@Body request: CommonRequest): Call<BaseBean<SchoolEntity>>

       /**
        * 更新用户通知Id
        */
       @POST("/v1/home/UpdateUserChannelId")
       fun updateUserChannelId(@Body request: ChannelRequest): n_2<BaseBean<UserBean>>

       /**
        * 登录
        */
       @POST
       fun login(@Url url:String, @Body request: LoginRequest): n_2<BaseBean<UserBean>>
       /**
        * 登录
        */
       @POST
       fun loginSync(@Url url:String, @Body request: LoginRequest): Call<BaseBean<String>>

       /**
        * 获取所带班级 和 所教班级
        */
       @POST("/v1/accountmanage/GetTeaherManageClass")
       fun getManagedClasses(@Body request: CommonRequest): n_2<BaseBean<LinkedClassEntity>>
       /**
        * 获取所带班级 和 所教班级
        */
       @POST("/v1/accountmanage/GetTeaherManageClass")
       fun getManagedClassesSync(@Body request: CommonRequest): Call<BaseBean<LinkedClassEntity>>

       /**
        * 获取学期列表
        */
       @POST("/v1/accountmanage/GetTerm")
       fun getTerms(@Body request: CommonRequest): n_2<BaseBean<List<TermEntity>>>

       /**
        * 获取学期列表
        */
       @POST("/v1/accountmanage/GetTerm")
       fun getTermsSync(@Body request: CommonRequest): Call<BaseBean<List<TermEntity>>>

       /**
        * 获取用户当前学年学期信息
        */
       @POST("/v1/accountmanage/GetCurrentXN")
       fun getCurrentTermYear(@Body request: TermYearRequest): n_2<BaseBean<TermYearEntity>>

       /**
        * 获取用户当前学年学期信息
        */
       @POST("/v1/accountmanage/GetCurrentXN")
       fun getCurrentTermYearSync(@Body request: TermYearRequest): Call<BaseBean<TermYearEntity>>

       /**
        * 获取周次信息
        */
       @POST("/v1/accountmanage/GetTermWeek")
       fun getTermWeeks(@Body request:CommonRequest): n_2<BaseBean<List<WeekEntity>>>

       /**
        * 获取周次信息
        */
       @POST("/v1/accountmanage/GetTermWeek")
       fun getTermWeeksSync(@Body request:CommonRequest): Call<BaseBean<List<WeekEntity>>>

       /**
        * 获取获奖类别列表
        */
       @POST("/v1/awards/GetHJLBList")
       fun getAwardCategories(@Body request:AwardRequest): n_2<BaseBean<List<AwardCategory>>>

       /**
        * 获取学校获奖基础设置
        */
       @POST("/v1/awards/GetXXHJJCSZ")
       fun getAwardCacheSettings(@Body request: AwardCacheRequest): n_2<BaseBean<AwardCacheEntity>>

       /**
        * 根据url获取活动信息
        */
       @POST
       fun getActivitiesByUrl(@Url url:String, @Body request: ActiveRequest): n_2<BaseBean<List<ActiveEntity>>>

       /**
        * 获取活动信息
        */
       @POST("/v1/evaluationactivity/GetActivityByBM")
       fun getActivitiesByDepartment(@Body request:ActiveRequest): n_2<BaseBean<List<ActiveEntity>>>

       /**
        * 获取用户自定义指标
        */
       @POST("/v1/evaluationactivity/GetUserCustomIndex")
       fun getUserCustomIndexes(@Body request: EvalutionIndexRequest): n_2<BaseBean<List<EvalutionIndexInfo>>>


       /**
        * 根据课程获取教师列表
        */
       @POST("v1/accountmanage/GetTeacherByCourse")
       fun getTeachersByCourse(@Body request: TeacherByCourseRequest): n_2<BaseBean<List<TeacherByCourseBean>>>

       /**
        * 获取教师列表
        */
       @POST("/v1/accountmanage/GetSchoolTeacher")
       fun getSchoolTeachers(@Body request: StudentRequest): n_2<BaseBean<List<TeacherEntity>>>

       /**
        * 获取学校缓存序号
        */
       @POST("/v1/home/GetSchoolCacheSeriesNO")
       fun getSchoolCacheSeriesNo(@Body request: CacheSyncRequest): n_2<BaseBean<List<CacheSeriesEntity>>>

       /**
        * 获取教师列表
        */
       @POST("/v1/accountmanage/GetSchoolTeacher")
       fun getSchoolTeachersSync(@Body request: StudentRequest): Call<BaseBean<List<TeacherEntity>>>

       /**
        * 获取学校基本信息
        */
       @POST("/v1/accountmanage/GetSchoolMessageBasic")
       fun getSchoolMessage(@Body request: CommonRequest): n_2<BaseBean<SchoolEntity>>

       /**
        * 获取班级学生列表
        */
       @POST("/v1/accountmanage/GetOrgStudent")
       fun getOrgStudents(@Body request: StudentRequest): n_2<BaseBean<List<StudentEntity>>>

       /**
        * 获取班级学生列表
        */
       @POST("/v1/accountmanage/GetOrgStudent")
       fun getOrgStudentsSync(@Body request: StudentRequest): Call<BaseBean<List<StudentEntity>>>

       /**
        * 获取学校课程
        */
       @POST("/v1/accountmanage/GetSchoolCurriculum")
       fun getSchoolCurriculum(@Body request: CourseRequest): n_2<BaseBean<List<SchoolCourseEntity>>>
       /**
        * 获取学校课程
        */
       @POST("/v1/accountmanage/GetSchoolCurriculum")
       fun getSchoolCurriculumSync(@Body request: CourseRequest): Call<BaseBean<List<SchoolCourseEntity>>>

       /**
        * 获取学校机构
        */
       @POST("/v1/accountmanage/GetSchoolOrg")
       fun getSchoolOrgs(@Body request: CommonRequest): n_2<BaseBean<List<OrgEntity>>>

       /**
        * 更新用户基本信息(头像)
        */
       @POST("/v1/accountmanage/UpdateUserHeadImg")
       fun updateUserHeadImg(@Body request: UserInfoBean): n_2<BaseBean<String>>

       /**
        * 获取学校机构
        */
       @POST("/v1/accountmanage/GetSchoolOrg")
       fun getSchoolOrgsSync(@Body request: CommonRequest): Call<BaseBean<List<OrgEntity>>>

       /**
        * 保存成员测评信息
        */
       @POST("/v1/evaluationactivity/SaveUserEvalutionContent")
       fun saveUserEvaluationContent(@Body request: EvaluateInfo): n_2<BaseBean<Int>>

       /**
        * 获取用户测评数量
        */
       @POST("/v1/evaluationactivity/GetUserEvalutionCount")
       fun getUserEvaluationCount(@Body request: EvaluateCountRequest): n_2<BaseBean<Int>>

       /**
        * 获取活动监测信息
        */
       @POST("/v1/evaluationactivity/GetEvalutionHDXSData")
       fun getEvaluateMemberInfos(@Body request: EvaluateMemberRequest): n_2<BaseBean<List<EvaluateMemberInfo>>>

       /**
        * 获取学校所有条目项
        */
       @POST("/v1/evaluationactivity/GetSchoolEindex")
       fun getSchoolEvaluationIndexes(@Body request: SchoolIndexRequest): n_2<BaseBean<List<EvalutionIndexInfo>>>

       /**
        * 获取问卷
        */
       @POST("/v1/evaluationactivity/GetQuestionnaire")
       fun getQuestionnaire(@Body request: QuestionRequest): n_2<BaseBean<List<QuestionEntity>>>

       /**
        * 获取用户互评人员
        */
       @POST("/v1/evaluationactivity/GetUserHPRY")
       fun getMutualMembers(@Body request: MutualRequest): n_2<BaseBean<List<MutualEntity>>>

       /**
        * 获取首页图片列表
        */
       @POST("/v1/pageview/GetList")
       fun getBanners(@Body request: BannerRequest): n_2<BaseBean<List<BannerEntity>>>

       /**
        * 获取红点提示
        */
       @POST("/v1/preview/GetRedPoint")
       fun getRedPoint(@Body request: DotRequest): n_2<BaseBean<DotBean>>

       /**
        * 获取用户菜单
        */
       @POST("/v1/menus/GetUserMenus")
       fun getUserMenusSync(@Body request: CommonRequest): Call<BaseBean<List<MenuEntity>>>

       /**
        * 获取教学评价分组集合
        */
       @POST("v1/evaluationactivity/GetEvTeacherByGroup")
       fun getTeacherRootByGroup(@Body request: com.albevik.base.entity.request.TeacherRoleRequest): n_2<BaseBean<TeacherRootByGroup>>

       /**
        * 获取当前教学评价权限组
        */
       @POST("v1/evaluationactivity/GetTeacherSign")
       fun getTeacherSign(@Body request: TeacherRoleRequest): n_2<BaseBean<TeacherRole>>

       /**
        * 解析二维码内容
        */
       @POST("/v1/qrcodegenerate/SolveQrCodeContent")
       fun solveQrCodeContent(@Body request: ScanEvaluateRequest): n_2<BaseBean<ScanEvaluateInfo>>

       /**
        * 扫码处理
        */
       @POST("/v1/accountmanage/CSBDBJ")
       fun handleScan(@Body request: ScanHandleRequest): n_2<BaseBean<String>>

       /**
        * 添加学生信息
        */
       @POST("/v1/student/AddXSXXB")
       fun addStudent(@Body request: StudentAddedRequest): n_2<BaseBean<StudentAddedResponse>>

       /**
        * 删除学生基本信息
        */
       @POST("/v1/student/DeleteXSXXB")
       fun deleteStudent(@Body request: StudentAddedRequest): n_2<BaseBean<String>>


       //获取手机验证码
       @POST("/v1/home/GetTellVerificationCode")
       fun getVerificationCode(@Body request: AuthCodeRequest): n_2<BaseBean<String>>

       /**
        *  忘记密码
        */
       @POST("/v1/home/ForgetPassword")
       fun forgetPassword(@Body request:ForgetPwdRequest): n_2<BaseBean<ForgetPwdBean>>

       /**
        *  重置密码
        */
       @POST("/v1/home/ResetPasswords")
       fun resetPasswords(@Body request:ForgetPwdRequest): n_2<BaseBean<String>>

       /**
        *  重置多个用户密码,用户ID用逗号(,)隔开
        */
       @POST("/v1/accountmanage/BatchResetPassword")
       fun batchResetPassword(@Body request: ResetPwdRequest): n_2<BaseBean<String>>

       /**
        * 获取最新的系统通知
        */
       @POST("/v1/xxtzb/GetSchoolLatestMessage")
       fun getLatestNotices(@Body request: SystemNoticeRequest): n_2<BaseBean<List<SystemNoticeBean>>>

       /**
        * 获取互动环节
        */
       @POST("v1/customactivityset/GetInteractive")
       fun getInteractives(@Body request: InteractiveRequest): n_2<BaseBean<List<InteractiveEntity>>>

       /**
        * 获取待办事项汇总
        */
       @POST("/v1/patriarchindex/GetTotalAgenda")
       fun getTotalAgenda(@Body request: ToDoRequest): n_2<BaseBean<TodoRoot>>

       /**
        * 获取学生测评或总积分
        */
       @POST("v1/patriarchindex/GetStudentEvaOrTotalPointsAll")
       fun getStudentPointsAll(@Body request: TreeScoreAndCoinRequest): n_2<BaseBean<TreeCoinRoot>>
       /**
        * 获取年级-班级树结构
        */
       @POST("v1/accountmanage/GetSchoolPersonClassTree")
       fun getSchoolClassTree(@Body request:TreeLevelRequest):n_2<BaseBean<List<TreeLevelEntity>>>

       /**
        * 获取学校考试列表
        */
       @POST("v1/examination/GetSchoolExamination")
       fun getSchoolExaminations(@Body request: SchoolExamRequest): n_2<BaseBean<List<ExamEntity>>>


    }
