/*
 * Loads one evaluation activity for a user and term and hands it to the view. A request is filled
 * from the arguments and the cached user, the model performs the load, and the result is bound to
 * the view's lifecycle through auto-dispose. The observer is given a LoadingHandler while the call
 * runs.
 */
package app.evaluate.presenter

import app.evaluate.view.ActiveContract
import app.evaluate.view.ActiveView
import app.evaluation.CommonModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveRequest
import com.albevik.base.entity.evaluate.ActiveEntity

open class ActivePresenter: BasePresenter<ActiveView>() , ActiveContract{
    val model: CommonModel by lazy { CommonModel() }
    /**
     * The user reference is read once, when the presenter is created.
     */
    var user = Commons.instance.userBean

    override fun getActive(
        activeId: String?,
        termId: String?,
        userId: String?,
        userType: Int?,
        beginTime: String?,
        endTime: String?,
        gradeNumber: Int,
        isReport: Boolean
    ) {
        val request = ActiveRequest()
        request.evalutionActiveId = activeId
        request.termId = termId
        request.userId = userId
        // A null user type becomes 1, here and again in the load call below.
        request.userType = userType ?: 1
        request.termBeginTime = beginTime
        request.termEndTime = endTime
        request.gradeNumber = gradeNumber
        request.schoolId = user?.orgId

        // For user types 2 and 3, the grade number comes from the user's class, if that class is
        // found.
        if ((userType == 3 || userType == 2) && user!=null){
            val classBean =
                Commons.instance.getOrgEntityById(user!!.classId)
            if (classBean!=null){
                request.gradeNumber = classBean.gradeNumber
            }
        }
        model.loadActive(userId,
            userType ?: 1,
            user?.classId,
            activeId,
            termId,
            beginTime,
            endTime,
            user?.orgId,
            user?.schoolCode,
            isReport).`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<ActiveEntity>(view.context, LoadingHandler()){
            override fun onNext(t: ActiveEntity) {
                super.onNext(t)
                // Each emitted activity goes to the view after the base observer has handled it.
                view.showActive(t)
            }
        })
    }
}
