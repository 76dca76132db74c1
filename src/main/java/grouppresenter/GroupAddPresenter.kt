/*
 * Sends an add-group request through GroupModel and, on success, completes the returned group
 * entity with fields from the request and the current user, saves it locally and passes it to the
 * view. The submitting flag turns away repeat submissions until the callback's onError or
 * onComplete clears it. The subscription is bound to the view with bindAutoDispose, and a view
 * must be attached because view!! is read both when subscribing and in onNext.
 */
package grouppresenter

import android.content.Context
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.GroupRequest
import app.common.AppSessionManager
import app.common.GrowthDbManager
import app.evaluation.GroupModel
import groupview.GroupView
import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import io.reactivex.Observable

/**
 * 添加小组 Presenter
 */
class GroupAddPresenter : BasePresenter<GroupView>() {
    /**
     * Set to true only in addGroup and set back to false only in GroupAddCallback's onError and
     * onComplete.
     */
    private var submitting = false
    /**
     * GroupModel is created on the first addGroup call, not when the presenter is built.
     */
    private val groupModelLazy: Lazy<GroupModel> = lazy { GroupModel() }

    private val groupModel by groupModelLazy

    /**
     * 添加小组
     */
    fun addGroup(groupInfo: GroupRequest) {
        // While a request is in flight, later calls only show a toast and send no request.
        if (submitting) {
            ToastUtils.showShort("请求正在处理,请稍后!")
            return
        }
        submitting = true
        // The original request goes to the callback so onNext can copy its class, evaluation,
        // user, type, course and member data onto the returned group.
        groupModel.fetchGroupEntity(groupInfo)
            .`as`<Observable<BaseBean<GroupEntity?>?>?>(view!!.bindAutoDispose<BaseBean<GroupEntity?>?>())
            .subscribe(
                GroupAddCallback(
                    groupInfo,
                    this,
                    view!!.context,
                    LoadingHandler()
                )
            )
    }

    /**
     * Holds the presenter so it can clear submitting and reach the view after the response
     * arrives.
     */
    private class GroupAddCallback(
        private val request: GroupRequest?, private val presenter: GroupAddPresenter,
        context: Context, loadingHandler: LoadingHandler
    ) : ApiObserver<BaseBean<GroupEntity?>?>(context, loadingHandler) {
        override fun onNext(item: BaseBean<GroupEntity?>) {
            super.onNext(item)
            if (item.isSuccessful) {
                item.showMessage("添加成功")
                // A successful response is expected to carry the group entity; a null target
                // throws here.
                val group: GroupEntity = item.target!!
                val userInfo: UserBean? = Commons.instance.userBean
                val version = AppSessionManager.instance.cacheVersion(2)
                group.setSchoolId(userInfo?.orgId)
                // request is nullable in the constructor, but addGroup always passes a non-null
                // request.
                group.classId = request!!.classId
                group.setEIdOrCId(request.evaId)
                group.userId = request.userId
                group.groupType = request.groupType
                group.courseId = request.courseId
                // Only groupType 1 gets the current cache version. For example, groupType 1 stores
                // version, while groupType 2 stores "0".
                group.cacheVersion = (if (request.groupType == 1) version else "0")
                GrowthDbManager.getInstance().saveGroup(group)
                if (request.groupType == 1) {
                    // Only type-1 groups get the request's student list linked locally to the new
                    // group's id.
                    GrowthDbManager.getInstance().assignGroupMembers(request.groupStudentList, group.id)
                }
                presenter.view!!.showGroupAdded(group)
            } else {
                item.showMessage()
            }
        }

        override fun onError(e: ApiException) {
            // The flag is cleared before the base handler runs, so a failed request does not block
            // the next submission.
            presenter.submitting = false
            super.onError(e)
        }

        override fun onComplete() {
            presenter.submitting = false
            super.onComplete()
        }
    }
}
