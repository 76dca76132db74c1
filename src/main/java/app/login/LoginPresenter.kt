/*
 * Signs a user in, checks that the account type fits the current theme role, stores the token and
 * user in shared singletons, and then either finishes at once or runs a chain of cache loads
 * before the view is told the login succeeded. Control flows as one RxJava chain: signIn, then the
 * role and token steps in flatMap, then loadCachedUser's stages, and finally ApiObserver's onNext
 * or onError. Progress goes to the view as CacheStage values through a callback. Shared state
 * lives in Commons, SPUtils stores, the greenDAO session and AppSessionManager flags, and the
 * chain reads and writes them in that order.
 */
package app.login

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.zenlavex.lib.utils.Utils
import app.common.AppSessionManager
import app.common.GrowthDbManager
import common.ServerTimeStore
import app.common.ThemeManager
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.common.CommonContract
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CacheSeriesEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.CommonRequest
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.greendao.UserBeanDao
import com.tencent.bugly.crashreport.CrashReport
import app.loading.LoadingHandler
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.evaluation.CacheSyncModel
import app.evaluation.CommonModel
import app.evaluation.TeacherModel
import app.exception.ApiException
import ui.LoginView
import app.observer.ApiObserver

/**
 * Presenter for LoginView that also serves CommonContract.CommonUserPresenterImp through
 * loadUserEntity.
 */
class LoginPresenter : BasePresenter<LoginView>(), CommonContract.CommonUserPresenterImp {
    /**
     * Shared by signIn, loadUserDetail, loadStudentInfo and loadUserEntity, and replaced by
     * resetCommonModel; the other loaders build a fresh CommonModel on each call.
     */
    private var commonModel: CommonModel = CommonModel()

    open fun login(userName: String?, password: String?) {

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入用户名!")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码!")
            return
        }
        // The request carries the trimmed name, the password as typed and the JPush registration
        // ID, which is read again in onNext when the channel is updated.
        commonModel.signIn(LoginRequest(userName?.trim(), password, JPushInterface.getRegistrationID(Utils.getContext())))
            .flatMap { baseBean ->
                if (!baseBean.isSuccessful) {
                    baseBean.showMessage()
                    // Throwing inside flatMap ends the chain and sends the error with the server's
                    // code to ApiObserver.onError, so nothing below runs for a failed sign-in.
                    throw ApiException(Throwable(baseBean.message), baseBean.code)
                }
                val userBean = baseBean.getTarget() as UserBean
                userBean.initUserInfo()
                val spUtils = SPUtils.getInstance("Account")
                // elapsedRealtime is a monotonic clock counted from boot, so this reading is
                // stored next to the server's time instead of the wall clock.
                val logintime = SystemClock.elapsedRealtime()
                spUtils.put("logintime", logintime)
                ServerTimeStore.save(userBean.serverTime, logintime)
                Log.e("flatMap", "===========>4")

                // With the parent theme only userType 3 or 2 passes, and otherwise only userType
                // 1; for example a userType 1 account under the parent theme throws code -11,
                // which reaches onError's final branch.
                if (ThemeManager.getInstance().isParentRole) {
                    if (userBean.userType != 3 && userBean.userType != 2) {
                        throw ApiException(Throwable("请使用家长或学生账号登陆"), -11)
                    }
                } else {
                    if (userBean.userType != 1) {
                        throw ApiException(Throwable("请使用教师账号登陆"), -11)
                    }
                }
                // The token and userId are written before any cache load, so they stay stored even
                // if a later stage fails.
                SPUtils.getInstance("token").put("token", userBean.token)
                SPUtils.getInstance("token").put("userId", userBean.userId)

                // The local lookup and the stored dlm use the trimmed name, as the sign-in request
                // does, so the record saved in onNext is found again under the same key.
                userBean.dlm = userName?.trim()
                // greenDAO's unique() returns null when no row matches; a null here makes
                // loadCachedUser run the full cache chain instead of the short check.
                val cacheUserBean = GrowthDbManager.getInstance().session.userBeanDao
                        .queryBuilder().where(UserBeanDao.Properties.DLM.eq(userName?.trim()))
                        .unique()
                val commonApp = Commons.getInstance()
                // Commons holds the new user before the cache loaders run.
                commonApp.userBean = userBean

                // When isLeaveSchool() is true, two loads start without waiting and the user is
                // emitted at once; onNext then skips the local save and the channel update.
                if (userBean.isLeaveSchool()) {
                    loadUserRole(userBean.orgId, userBean.userId, userBean.userType)
                    loadGradeInfo(null, userBean.gradeId);
                    return@flatMap Observable.just(userBean)
                } else {
                    Log.e("flatMap", "===========>登录成功 开始获取缓存")
                    // The callback forwards each stage to the view, so the view sees START first
                    // and END last, from onNext.
                    return@flatMap loadCachedUser(cacheUserBean, userBean) {
                        view.updateStage(it)
                    }
                }

            }
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<UserBean>(view.context, LoadingHandler(view.context, "登录中...")) {
                override fun onError(e: ApiException) {
                    // This branch needs both the code and the exact message text; a 504 with any
                    // other message falls to the last branch.
                    if (e.code == 504 && e.message == "HTTP 504 Unsatisfiable Request (only-if-cached)") {
                        ToastUtils.showShort("网络连接异常")
                    } else if (e.code == 500) {
                        // The expected text uses non-breaking spaces, so a 500 whose message has
                        // ordinary spaces shows the generic server toast.
                        if (e.message ==                                "Internal\u00a0Server\u00a0Error") {
                            ToastUtils.showShort("内部服务器错误")
                        } else {
                            ToastUtils.showShort("服务器异常")
                        }
                    } else if (e.code == -999) {
                        ToastUtils.showShort("缓存初始化失败")
                    } else if (e.code == -1000) {
                        Log.e("flatMap", "${Gson().toJson(e)}===========>${e.message}")
                        ToastUtils.showShort("缓存加载失败,请联系管理员或稍后重试!")
                    } else {
                        ToastUtils.showShort(e.message)
                    }
                    LogUtils.e(e.toString())
                    // Calling onComplete here means ApiObserver's completion handling also runs
                    // after an error.
                    onComplete()
                }

                override fun onNext(userBean: UserBean) {
                    super.onNext(userBean)
                    Log.e("Tag", "结束=============》")
                    // END is reported before the local save, so the view may update even if the
                    // save below throws.
                    view.updateStage(CacheStage.END)
                    if (!userBean.isLeaveSchool()) {
                        // Saving under the trimmed dlm lets the next login find this row and take
                        // the shorter series check in loadCachedUser.
                        GrowthDbManager.getInstance().session.userBeanDao.insertOrReplace(userBean)
                        //               上传推送id
                        val commonModel = CommonModel()
                        commonModel.updateChannelId(JPushInterface.getRegistrationID(view.context),
                                userBean.userId, userBean.orgId, userBean.userType)
                    }
                    CrashReport.setUserId(userBean.dlm);
                    // The home tab reads the school from Commons, which a sign-out has emptied.
                    Commons.getInstance().getSchoolEntity()
                    view.onLoginSuccess(userBean)
                }
            })
    }

    /**
     * Reports START while the chain is being built, before any subscription, and then chains steps
     * with flatMap so each waits for the one before. If cacheUserBean is set, only the user detail
     * and the series check run. Without it, for example on a first login, the stages go USER,
     * TERM, TEACHER, SCHOOL, TERMYEAR, ORG and then MENU unless the parent role is on. doOnError
     * reports ERROR and still passes the error on to onError.
     */
    fun loadCachedUser(cacheUserBean: UserBean?, userBean: UserBean, block: (CacheStage) -> Unit): Observable<UserBean> {
        block(CacheStage.START)
        return if (cacheUserBean != null) {
            Observable.just(userBean)
                .flatMap {
                    Log.e("loadBasicCache", "cacheUserBean ===========>获取用户信息缓存")
                    block(CacheStage.USER)
                    loadUserDetail(userBean)
                }
                //登录时检查是否更新缓存
                .flatMap {
                    syncCacheIfSeriesChanged(cacheUserBean, userBean, block)
                }
                .doOnError {
                    block(CacheStage.ERROR)
                }
        } else {
            Observable.just(userBean)
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取用户信息缓存")
                    block(CacheStage.USER)
                    loadUserDetail(userBean)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取学期缓存")
                    block(CacheStage.TERM)
                    loadUserTerms(userBean)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取教师缓存")
                    block(CacheStage.TEACHER)
                    loadTeacherInfo(userBean)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取学校信息缓存")
                    block(CacheStage.SCHOOL)
                    loadSchoolInfo(userBean)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取教师学年")
                    block(CacheStage.TERMYEAR)
                    loadTermYearInfo(userBean)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取年级班级缓存")
                    block(CacheStage.ORG)
                    loadGradeClass(userBean)
                }
                .flatMap {
                    if (ThemeManager.getInstance().isParentRole) {
                        Observable.just(userBean)
                    } else {
                        Log.e("loadBasicCache", "===========>获取功能菜单缓存")
                        block(CacheStage.MENU)
                        loadMenus3(userBean)
                    }
                }
                .doOnError {
                    block(CacheStage.ERROR)
                }
        }
    }

    /**
     * The terms result is dropped and failures are only logged; the subscription is bound to the
     * view so it is disposed with it.
     */
    fun loadUserRole(schoolId: String, userId: String?, userType: Int) {
        CommonModel().loadTerms(schoolId, userId, userType)
            .`as`(view.bindAutoDispose())
            .subscribe(
                {
                },
                {
                    Log.e("loadTerms", "loadTerms")
                }
            )
    }

    /**
     * login calls this with a null schoolId and only the grade id; results are dropped and errors
     * only logged.
     */
    fun loadGradeInfo(schoolId: String?, gradeId: String?) {
        CommonModel().loadOrgs(schoolId, gradeId)
            .`as`(view.bindAutoDispose())
            .subscribe(
                {
                },
                {
                    LogUtils.e("208====>${it?.message}")
                }
            )
    }

    /**
     * Later calls that use the field go to the new instance; the loaders that build their own
     * CommonModel are not affected.
     */
    fun resetCommonModel() {
        commonModel = CommonModel()
    }

    /**
     * The loaded entity is not used here; for userType 3 a second request for the student record
     * follows, and either way the same userBean is emitted so the chain keeps passing it on.
     */
    private fun loadUserDetail(userBean: UserBean): Observable<UserBean> {
        val commonRequest = CommonRequest()
        commonRequest.userId = userBean.userId
        commonRequest.userType = userBean.userType
        return commonModel.loadUserEntity(commonRequest)
            .flatMap {
                if (userBean.userType == 3) {
                    return@flatMap loadStudentInfo(userBean)
                }
                Observable.just(userBean)
            }
            .doOnError {
            }
    }

    private fun loadUserTerms(userBean: UserBean): Observable<UserBean> {
        return CommonModel()
            .loadUserTerms(userBean)
            .map { userBean }
            .doOnError {
            }
    }

    private fun loadTeacherInfo(userBean: UserBean): Observable<UserBean> {
        return TeacherModel().loadTeacherList(userBean.orgId)
            .map { userBean }
            .doOnError {
            }
    }

    private fun loadSchoolInfo(userBean: UserBean): Observable<UserBean> {
        return CommonModel().loadSchool(userBean.orgId)
            .map { userBean }
            .doOnError {
            }
    }

    /**
     * areaId comes from the school entity in Commons, which this chain reaches after
     * loadSchoolInfo; with no entity a null areaId is sent through the safe call.
     */
    private fun loadTermYearInfo(userBean: UserBean): Observable<UserBean> {
        return CommonModel()
            .loadTermYear(Commons.getInstance().schoolEntity?.areaId, 2)
            .map { userBean }
            .doOnError {
            }
    }

    private fun loadGradeClass(userBean: UserBean): Observable<UserBean> {
        return CommonModel().loadOrgs(userBean.orgId, null)
            .map { userBean }
            .doOnError {
            }
    }

    fun loadMenus3(userBean: UserBean): Observable<UserBean> {
        return CommonModel().loadMenus(userBean.orgId, userBean.userType, userBean.userId, userBean.section)
            .map { userBean }
            .doOnError {
            }
    }


    /**
     * Both callbacks are empty, so success and failure leave no trace in this presenter.
     */
    override fun loadUserEntity(userId: String?, userType: Int, schoolId: String) {
        val commonRequest = CommonRequest()
        commonRequest.userId = userId
        commonRequest.userType = userType
        commonModel.loadUserEntity(commonRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(
                {
                },
                {
                }
            )

    }

    /**
     * The request uses jzglxx as the userId with userType 2 and the extra true argument; it has no
     * doOnError, so a failure ends the whole login chain.
     */
    private fun loadStudentInfo(userBean: UserBean): Observable<UserBean> {
        val commonRequest = CommonRequest()
        commonRequest.userId = userBean.jzglxx
        commonRequest.userType = 2
        return commonModel.loadUserEntity(commonRequest, true)
            .map { userBean }
    }

    /**
     * Equal cacheSeriesNo values, including both null, skip the server call and emit the user at
     * once; any difference fetches the series list for the org and syncs it.
     */
    private fun syncCacheIfSeriesChanged(cacheUserBean: UserBean?, userBean: UserBean, block: (CacheStage) -> Unit): Observable<UserBean> {
        return if (userBean.cacheSeriesNo != cacheUserBean?.cacheSeriesNo) {
            CacheSyncModel().loadCacheSeries(userBean.orgId)
                .flatMap {
                    syncCacheSeries(userBean, block, it)
                }
                .doOnError {
                }
        } else {
            Observable.just(userBean)
        }
    }

    /**
     * 保存 保存基础数据栈
     */
    private fun syncCacheSeries(userBean: UserBean, block: (CacheStage) -> Unit, it: BaseBean<*>):
            ObservableSource<UserBean> {
        // The target is cast without a check; a null target gives a null list, which is still
        // passed to mergeCacheSeries.
        val cacheEntities = it.target as List<CacheSeriesEntity>?
        val list = cacheEntities?.toMutableList()
        val newList = GrowthDbManager.getInstance().mergeCacheSeries(list, userBean.orgId)
        // The flags read below are checked only after the merged series has been saved.
        AppSessionManager.saveSeries(newList)
        //           检查缓存 读取功能过程中 检查是否需要更新功能栈
        return Observable.just(userBean)
            .flatMap {
                block(CacheStage.TERM)
                val appSession = AppSessionManager
                // TERM is reported even when flag 1 is not set; when it is set, the terms are
                // reloaded and setFlag(1) runs only after that load succeeds.
                if (appSession.isFlag(1)) {
                    loadUserTerms(
                        userBean)
                        .map {
                            appSession.setFlag(1)
                            it
                        }
                } else {
                    Observable.just(userBean)
                }
            }
            .flatMap {
                if (ThemeManager.getInstance().isParentRole) {
                    Observable.just(userBean)
                } else {
                    block(CacheStage.MENU)
                    val appSession = AppSessionManager
                    // Each user type is tied to one flag: 3 to 26, 1 to 28 and 2 to 27. For
                    // example, a userType 1 account with flag 28 set reloads menus and then calls
                    // setFlag(28). The else branch covers type 2, since only these three types can
                    // reach it.
                    if (
                        (appSession.isFlag(26) && userBean.userType == 3)
                        || (appSession.isFlag(28) && userBean.userType == 1)
                        || (appSession.isFlag(27) && userBean.userType == 2)
                    ) {
                        loadMenus3(userBean)
                            .map {
                                appSession.setFlag(
                                    when (userBean.userType) {
                                        3 -> 26
                                        1 -> 28
                                        else -> 27
                                    }
                                )
                                it
                            }
                    } else {
                        Observable.just(userBean)
                    }

                }
            }
            .doOnError {
            }

    }


}
