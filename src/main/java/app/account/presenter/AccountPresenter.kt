/*
 * Drives the account screen. login signs in with the stored username and password, then starts
 * several follow-up requests: user details, terms, menus, the teacher list and a one-shot 5-second
 * timer. Results go to the AccountView or to MenuStore LiveData. The presenter also registers the
 * JPush channel, checks the version, and withdraws face-recognition consent before deleting face
 * data. The retainUsed flag and the usedMenus list are shared state: setRetainUsed fills them from
 * GrowthDbManager, and updateMenus merges them with server menus later, so setRetainUsed must run
 * before menus arrive for any merge to happen.
 */
package app.account.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.Log

import com.zenlavex.lib.utils.Utils
import app.common.GrowthDbManager
import app.common.HomeCache
import common.MenuMerger
import app.common.MenuStore
import common.ServerTimeStore
import app.common.ThemeManager

import app.evaluation.CommonModel
import app.evaluation.TeacherModel

import cn.jpush.android.api.JPushInterface

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UsedMenuEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.FaceRequest
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest

import app.loading.LoadingHandler

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import app.exception.ApiException

import app.observer.ApiObserver

import app.rx.RxHelper

class AccountPresenter : BasePresenter<AccountView>() {
    /**
     * Read from the Commons singleton on every access, so two reads in one method can see
     * different users if login replaces the user between them.
     */
    val userBean: UserBean?
        get() = Commons.getInstance().getUserBean()


    /**
     * When true, each menu result is also merged with usedMenus and posted to otherMenusLiveData.
     */
    private var retainUsed = false
    /**
     * Filled only by setRetainUsed, which appends rows and never replaces them.
     */
    private val usedMenus = mutableListOf<UsedMenuEntity>()
    private val service: CommonModel by lazy { CommonModel() }

    private fun removeLocalFace(studentId: String?) {
        val growthDb = GrowthDbManager.getInstance()
        // Looks up the student by orgId (passed twice), 0, 1, the current term year and studentId.
        // The function returns early when no record is found, so nothing is saved.
        val student = growthDb.findStudent(
            userBean?.orgId, 0, 1,
            Commons.getInstance().termEntity?.termYear,
            userBean?.orgId,
            studentId
        ) ?: return
        // Sets SFCJRL to 0 and writes the record back. This runs only after the server reports a
        // successful deletion.
        student.setSFCJRL(0)
        GrowthDbManager.getInstance().saveStudent(student)
    }

    private fun updateMenus(it: BaseBean<List<MenuEntity>>) {
        if (retainUsed) {
            val growthDb = GrowthDbManager.getInstance()

            // Stores the current usedMenus under the user's id before merging.
            growthDb.saveUsedMenus(usedMenus, userBean?.userId)

            val result =mutableListOf<MenuEntity>()

            // result starts empty, and MenuMerger.merge receives it together with the server menus
            // and usedMenus; whatever result holds afterwards is posted.
            MenuMerger.merge(result,it.target,usedMenus)

            MenuStore.otherMenusLiveData.postValue(result)

        }
    }

    private fun onMenuResult(bean: BaseBean<List<MenuEntity>>) {
        // The raw server list is always posted. postValue, unlike setValue, may be called from the
        // background thread that loadSchoolConfig delivers on.
        MenuStore.menusLiveData.postValue(bean.target)
        updateMenus(bean)
        // For the parent theme, HomeCache is cleared after every menu result.
        if (ThemeManager.getInstance().isParent) {
            HomeCache.clearCache()
        }
    }

    /**注册消息推送*/
    fun registerPush() {
        val context = view.context
        val registrationID = JPushInterface.getRegistrationID(context)
        // userType falls back when the user or its type is null. Example: with no userType under
        // the parent theme, 3 is sent; otherwise 1.
        service.updateChannelId(registrationID,
            userBean?.userId,
            userBean?.orgId,
            userBean?.userType?:if (ThemeManager.getInstance().isParent) 3 else 1)
    }

    /**撤回学生的人脸识别协议
     * @param studentId 学生ID
     * */
    fun cancelFaceAgreement(studentId:String?) {
     val faceRequest =   FaceRequest().apply {
            faceUserId = studentId
            // agreeAgreement(false) marks this request as a withdrawal of consent.
            agreeAgreement(false)
        }
        service.recognizeFace(faceRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(
                ProtocolObserver(view.context))
    }

    /**删除人脸识别数据*/
    fun deleteFaceData() {
        //删除之前先撤回协议
        val faceUserId = userBean?.jzglxx

        // Both requests are subscribed separately and nothing waits between them, so the
        // withdrawal and the deletion responses can arrive in either order.
        cancelFaceAgreement(faceUserId)

         val faceRequest = FaceRequest()
            .apply {
                this.faceUserId = faceUserId
                val schoolEntity = Commons.getInstance().schoolEntity
                // The face server address comes from the school entity when one is set. Otherwise
                // it comes from the "faceApi" key in the "BaseUrl" preferences.
                faceServerUrl = if (schoolEntity != null) schoolEntity.faceApiPath
                    else SPUtils.getInstance("BaseUrl")
                        .getString("faceApi")
            }

        service.clearFace(faceRequest).`as`(view.bindAutoDispose()).subscribe(
            object : ApiObserver<BaseBean<String>>(view.context, LoadingHandler(view.context, "正在提交，请稍后...")) {
                override fun onNext(bean: BaseBean<String>) {
                    super.onNext(bean)
                    // On success, the local student record is updated, then the view is told and a
                    // toast is shown. On failure, only the server's message is shown.
                    if (bean.isSuccessful) {
                        removeLocalFace(faceUserId)
                        view.onFaceDeleted()
                        ToastUtils.showShort("人脸数据删除成功!")
                    } else bean.showMessage()
                }
            }
        )
    }

    fun setRetainUsed(retainUsed: Boolean) {
        this.retainUsed = retainUsed
        // true loads the used menus for this user and school. false posts an empty list so
        // otherMenusLiveData holds no merged menus.
        if (this.retainUsed) {
            val schoolEntity = Commons.getInstance().schoolEntity
            val organizationId = schoolEntity?.schoolId
            val growthDb = GrowthDbManager.getInstance()
            val userId = userBean?.userId
            val result = growthDb.queryUsedMenus(userId,
                organizationId)
            // A null query result leaves usedMenus unchanged.
            result?.apply {
                usedMenus.addAll(this)
            }
        }else{
            MenuStore.otherMenusLiveData.postValue(mutableListOf())
        }
    }

    /**人脸协议回调
     * */
    class ProtocolObserver(context: Context) : ApiObserver<BaseBean<String>>(context) {
        override fun onError(e: ApiException?) {
            super.onError(e)
        }

        /**
         * Runs for every response, whether or not it succeeded, and stores false under
         * "protocol_face".
         */
        override fun onNext(bean: BaseBean<String>) {
            super.onNext(bean)
            //取消协议以后，confirm为false
            val sp = SPUtils.getInstance("protocol_face")
            sp.put("protocol_face", false)
        }
    }

    /**加载菜单数据
     *@param orgId 学校Id
     * */
    @SuppressLint("CheckResult")
    private fun loadSchoolConfig(orgId: String?, userType: Int, userId: String, section: Int) {
        // Not bound to the view lifecycle. Each emission goes to onMenuResult.
        service
            .loadMenus(orgId, userType, userId, section)
            .subscribe { onMenuResult(it) }

    }
    /**获取版本信息
     * */
    fun checkVersion() {
        // The version is looked up by the current user's orgId.
        service.loadNewVersion(VersionRequest(userBean?.orgId))
            .`as`(view.bindAutoDispose()).subscribe(
                object : ApiObserver<BaseBean<VersionBean>>(view.context)
                {
                    override fun onError(e: ApiException) {
                        super.onError(e)
                        // Logs an empty string when the exception has no message.
                        Log.e("VERSION==>", e.message?:"")
                    }

                    override fun onNext(bean: BaseBean<VersionBean>) {
                        super.onNext(bean)
                        if (bean.isSuccessful) {
                            // The view is called only when the response carries a non-null target.
                            bean.target?.run {
                                    view.showVersion(this)
                            }
                        } else bean.showMessage()
                    }
                }
            )
    }
    fun login() {
        // Despite its name, this local holds the "Account" preferences, not a UserBean.
        val userBean = SPUtils.getInstance("Account")
        val username = userBean.getString("username")
        val password = userBean.getString("password")
        // Clears any child selected in an earlier session before signing in again.
        Commons.getInstance().setChildrenEntity(null)
        // The JPush registration id is sent with the credentials.
        service.signIn(LoginRequest(username, password, JPushInterface.getRegistrationID(Utils.getContext())))
            .subscribe(object : Observer<BaseBean<UserBean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(bean: BaseBean<UserBean>) {
                    if (bean.isSuccessful) {
                        val userBean = bean.target
                        // initUserInfo runs before the user is stored anywhere, so all stored
                        // copies include its changes.
                        userBean.initUserInfo()
                        // Records serverTime together with SystemClock.elapsedRealtime() taken at
                        // the same moment. Elapsed realtime counts from boot and ignores
                        // wall-clock changes.
                        ServerTimeStore.save(userBean.serverTime,SystemClock.elapsedRealtime())
                        Commons.getInstance().setUserBean(userBean)

                        service.loadUserByUserId(userBean.userId, userBean.userType)
                            .subscribe({
                                onUserLoaded(it)
                            }, {
                                Log.e("ERROR===>", it.message ?: "")
                            })

                        // insertOrReplace overwrites any stored row with the same key, so repeated
                        // logins keep a single copy.
                        saveUser(userBean)
                        service.loadTerms(
                            userBean.orgId,
                            userBean.userId,
                            userBean.userType
                        )
                            .subscribe({
                                loadStudentInfo(userBean, it)
                            }, {
                                onTermLoadError(it)
                            })
                        // Non-parents request menus here. The only other request is in
                        // loadStudentInfo, which acts only when isStudent is true.
                        if (!ThemeManager.getInstance().isParent) {
                            loadSchoolConfig(userBean.orgId,
                                userBean.userType, userBean.userId, userBean.section)
                        }
                        TeacherModel().loadTeacherList2(userBean.orgId)
                            .subscribe {
                                onTeacherGroupsLoaded(it)
                            }



                        // timer emits once (the value 0) after 5 seconds, then completes. The view
                        // refresh goes through RxHelper's ioToMain transformer.
                        Observable.timer(5, TimeUnit.SECONDS).compose(RxHelper.RxSchedulers.ioToMain())
                            .subscribe {
                                onTimerTick(it)
                            }

                    } else {
                        // view is null-checked because the sign-in subscription is not tied to the
                        // view's lifecycle.
                        bean.showMessage()
                        view?.onLoadFailed()
                    }
                }

                private fun onTimerTick(it: Long?) {
                    Log.e("TIME==>",it.toString())
                    view?.refreshTime()
                }

                private fun onTeacherGroupsLoaded(bean: BaseBean<*>) {

                }
                private fun onUserLoaded(bean: BaseBean<*>) {

                }
                private fun onTermLoadError(it: Throwable) {
                    ToastUtils.showShort("学期加载失败")
                    Log.e("SETTING_TERM", "学期加载失败!")
                }

                private fun loadStudentInfo(
                    userBean: UserBean,
                    it: BaseBean<List<TermEntity>>
                ) {

                    // Only the student theme resolves child data. For other themes, this method
                    // does nothing.
                    if (ThemeManager.getInstance().isStudent) {
                        //家长端学生，需要获取学生的班级和年级信息等
                        //已经设置过孩子数据
                        val sp = SPUtils.getInstance("CHILDREN")
                        val childrenStr = sp.getString("CHILDREN")
                        // The callback copies the child's classId and gradeId into the user and
                        // sets jzglxx to the stored child id. It then stores the user and loads
                        // menus with the updated section.
                        Commons.getInstance()
                            .getStudentFromId(childrenStr) { student ->
                                userBean.classId = student.classId
                                userBean.gradeId = student.gradeId
                                userBean.jzglxx = childrenStr
                                if (ThemeManager.getInstance().isParent) {
                                    val classEntity =
                                        Commons.getInstance().getOrgEntityById(student.classId)
                                    // Example: if no class entity is found for student.classId,
                                    // section becomes 1.
                                    userBean.section = classEntity?.section ?: 1
                                }
                                Commons.getInstance().setUserBean(userBean)
                                loadSchoolConfig(userBean.orgId,
                                    userBean.userType, userBean.userId, userBean.section)
                            }
                        // Runs as soon as getStudentFromId returns. The callback stores the user
                        // again with the child fields, so until it runs, the stored user may lack
                        // them.
                        Commons.getInstance().setUserBean(userBean)
                    }
                }


                private fun saveUser(userBean: UserBean) {
                    GrowthDbManager.getInstance().session.userBeanDao.insertOrReplace(userBean)
                }

                // Any sign-in error is logged and reported to the view as a failed load.
                override fun onError(e: Throwable) {
                    Log.e("ERROR===>",e.message?:"")
                    view?.onLoadFailed()
                }

                override fun onComplete() {

                }
            })
    }

}
