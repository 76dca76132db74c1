/*
 * Requests the sport and reading analysis for the current user's school and the given term. It
 * then hands the nested result lists to SportReadView together with the caller's g value, which is
 * passed through unchanged. Failures are shown as a toast.
 */
package melnovia

import analysis.SportReadModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean
import contract.SportReadView
import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver

class SportReadPresenter : BasePresenter<SportReadView>() {

    private val model by lazy { SportReadModel() }

    /**
     * Read once when the presenter is created, so a user change afterwards is not reflected in
     * later requests.
     */
    private var userBean: UserBean? = Commons.getInstance().userBean

    fun loadSportReadAnalysis(termId: String? = null, termYear: String? = null, type: Int, g: Int) {
        val request = HomeRequest().apply {
            schoolId = userBean?.orgId
            this.termId = termId
            this.termYear = termYear
        }
        // type goes to the model as a separate argument, not into the request.
        model.loadSportReadAnalyze(request,type)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<List<SportReadAnalyzeBean>>>>(view.context, LoadingHandler()) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        ToastUtils.showShort(e.toString())
                    }

                    override fun onNext(bean: BaseBean<List<List<SportReadAnalyzeBean>>>) {
                        super.onNext(bean)
                        // Unsuccessful responses show their server message and never reach the
                        // view.
                        if (bean.isSuccessful) {
                            view.onAnalyzeLoaded(bean.target,g)
                        } else {
                            bean.showMessage()
                        }
                    }
                })
    }
}
