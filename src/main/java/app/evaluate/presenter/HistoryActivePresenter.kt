/*
 * Loads the history of evaluation activities for a term and a user, and shows them in the view. A
 * request is filled from the arguments and the cached user and passed to the repository. The
 * response is bound to the view's lifecycle. Successful responses reach the view, while failed
 * responses and errors appear as messages.
 */
package app.evaluate.presenter

import app.evaluate.data.ActiveRepository
import app.evaluate.view.HistoryActiveView
import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.evaluate.bean.HistoryActiveRequest

class HistoryActivePresenter: BasePresenter<HistoryActiveView>(){

    var repository = ActiveRepository()
    var user = Commons.instance.userBean

    fun loadHistory(activeId: String?, courseType: Int, eobjType: Int, activeMode: Int, termId: String?, userId: String?, userType: Int?, beginTime: String?, endTime: String?) {
        val request = HistoryActiveRequest()
        request.courseTableType = courseType
        request.evaluatedObject = eobjType
        request.evalutionActiveId = activeId
        request.termId = termId
        request.termBeginTime = beginTime
        request.termEndTime = endTime
        request.userId = userId
        request.setHDLX(activeMode)
        // A null user type falls back to 1.
        request.userType = userType ?: 1
        request.schoolId = user?.orgId
        // Grade is set only when a user is cached and the type is 2 or 3; otherwise gradeNumber
        // keeps the request's default.
        user?.let {
            if (userType == 3 || userType == 2) {
                val classBean = Commons.instance.getOrgEntityById(it.classId)
                if (classBean != null) {
                    request.gradeNumber = classBean.gradeNumber
                }
            }
        }
        repository.loadHistoryActives(request).`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<List<ActiveChildEntity>>>(view.context, LoadingHandler()) {
            override fun onError(e: ApiException?) {
                super.onError(e)
                // After base handling, the error is toasted in its string form.
                ToastUtils.showShort("$e")
            }

            override fun onNext(t: BaseBean<List<ActiveChildEntity>>) {
                super.onNext(t)
                // A delivered response can still be a failure, and then its message is shown
                // instead of the list.
                if (t.isSuccessful){
                    view.showHistoryActives(t.target)
                }else{
                    t.showMessage(t.message)
                }
            }
        })
    }
}
