/*
 * Updates the signed-in user's avatar and profile on the server. After a successful response, it
 * copies the change into the local teacher or student record held by GrowthDbManager. The user and
 * school are read from Commons once, in init. updateAvatar derives the IDs and type from that
 * user, while updateUserInfo sends the caller's bean as it is. Both then go through
 * syncLocalPhoto, and ProfileView learns the outcome.
 */
package profile

import app.common.GrowthDbManager as DbManager
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserInfoBean
import app.loading.LoadingHandler
import app.exception.ApiException
import app.observer.ApiObserver
import app.observer.ApiSubscriber as SimpleObserver

class ProfilePresenter:BasePresenter<ProfileView>() {

    val model by lazy { ProfileModel() }

    var user: UserBean? = null

    private var school: SchoolEntity? = null

    /**
     * Holds the server's target from the last successful avatar upload; only setAvatarUrl writes
     * it.
     */
    private var avatarUrl: String? = null

    init {
        user = Commons.getInstance().userBean
        school = Commons.getInstance().schoolEntity
    }

    fun getSchool(): SchoolEntity? {
        return school
    }

    fun setAvatarUrl(url: String?) {
        this.avatarUrl = url
    }

    fun updateAvatar(path: String) {
        val requestData = UserInfoBean()
        // userType 3 sends jzglxx as the ID with request type 2; any other type sends userId with
        // type 1. For example, userType 3 gives type 2, so syncLocalPhoto later updates a student
        // record rather than a teacher record.
        val jzgxx = user?.userType == 3
        requestData.userId = if (jzgxx) {
            user?.jzglxx
        } else {
            user?.userId
        }
        requestData.userType = if (user?.userType == 3) 2 else 1
        requestData.headImgUrl = path
        requestData.schoolId = user?.orgId
        requestData.gradeId = user?.gradeId
        requestData.classId = user?.classId
        model.updateAvatar(requestData)
            .`as`(view.bindAutoDispose())
            .subscribe(object : SimpleObserver<BaseBean<String>>() {
                override fun onError(e: ApiException?) {
                    // Both failure paths pass null so the view knows the upload did not take
                    // effect.
                    view.onAvatarUpdated(null)
                    ToastUtils.showShort(e?.message)
                }

                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        setAvatarUrl(t.target)
                        syncLocalPhoto(requestData.userId,requestData.headImgUrl,requestData.userType)
                        // The view gets the local path that was sent, not the target the server
                        // returned.
                        view.onAvatarUpdated(path)
                    } else {
                        view.onAvatarUpdated(null)
                        t.showMessage()
                    }
                }

            })
    }

    // userType 1 is a teacher record, anything else a student record
    private fun syncLocalPhoto(userId:String?, photo:String?, userType:Int){
        if (userType == 1){
            val teacher = DbManager.getInstance().findTeacher(
                user?.orgId,
                userId
            )
            // Skips the save when the stored picture already matches.
            if (teacher.picture == photo) return
            teacher.picture = photo
            DbManager.getInstance().saveTeacher(teacher)
        }else {
            // This student lookup matches the one in updateUserInfo: it is keyed by orgId, the
            // current term year and userId.
            val student =
                DbManager.getInstance().findStudent(user?.orgId, 0, 1, Commons.getInstance().termEntity?.termYear, user?.orgId, userId)
            if (student.photo == photo) return
            student.photo = photo
            DbManager.getInstance().saveStudent(student)
        }
    }

    fun updateUserInfo(userInfoBean: UserInfoBean) {
        model.updateUserInfo(userInfoBean)
            .`as`(view.bindAutoDispose())
            .subscribe(object: ApiObserver<BaseBean<String>>(view.context, LoadingHandler()){
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        // The photo sync runs first, using the bean's own userId and type; the
                        // name update below does its own lookup and save.
                        syncLocalPhoto(userInfoBean.userId,userInfoBean.headImgUrl,userInfoBean.userType)
                        // The stored student takes the new name too, so the next sign-in shows it.
                        if (userInfoBean.userType != 1) {
                            DbManager.getInstance().findStudent(user?.orgId, 0, 1, Commons.getInstance().termEntity?.termYear, user?.orgId, userInfoBean.userId)
                                ?.let { it.name = userInfoBean.name; DbManager.getInstance().saveStudent(it) }
                        }
                        view.onUserInfoUpdated()
                    } else
                        t.showMessage()
                }
            })
    }

}
