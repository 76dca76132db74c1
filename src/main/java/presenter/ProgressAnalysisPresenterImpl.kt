/*
 * Implements the ProgressAnalysisPresenter contract. It loads process-evaluation activities
 * through QuareRixRepository, and per-class statistics of one activity through a lazily created
 * Retrofit service. Results reach the view through null-safe view?. calls, but view.context and
 * view.bindAutoDispose() are read directly, so the view must be attached when a load starts.
 */
package presenter

import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.report2.QuareRixRepository
import app.rx.RxHelper
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.rxhttp.HttpManager
import contract.ProgressAnalysisPresenter
import contract.ProgressAnalysisView
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The school's process-evaluation activities, and per class of a grade how one was evaluated. */
class ProgressAnalysisPresenterImpl : BasePresenter<ProgressAnalysisView>(), ProgressAnalysisPresenter {

    interface Service {
        @POST("/v1/growthreport/GetEvaStatisticsByClass")
        fun loadAnalysis(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<List<EvaluateAnalysisByClassBean>>>
    }

    private val service by lazy { HttpManager.create(Service::class.java) }

    /** Process (mode 2) activities of the current term. */
    fun loadActives() {
        // With no current term, id, beginTime and endTime are all passed as null.
        val term = Commons.getInstance().termEntity
        // The first argument, 2, selects process activities. The school is the signed-in user's
        // orgId.
        QuareRixRepository().loadActiveEntities(2, term?.id, term?.beginTime, term?.endTime, Commons.getInstance().userBean?.orgId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<ActiveEntity>>(view.context, LoadingHandler()) {
                override fun onNext(list: List<ActiveEntity>) {
                    super.onNext(list)
                    view?.onActivesLoaded(list)
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // An error gives the view null, so it can tell a failure from an empty list.
                    view?.onActivesLoaded(null)
                }
            })
    }

    override fun loadAnalysis(orgId: String?, gradeNum: Int, activeId: String?, begin: String?, end: String?, activeType: Int, isShared: Boolean) {
        // The request is built like the stage statistics one, but xkId, sfwc, jdId and sfczkc are
        // left unset. ssxx is always the user's orgId, and the orgId parameter goes into njId.
        val request = EvaluateAnalysisRequest().apply {
            hdId = activeId
            ssxx = Commons.getInstance().userBean?.orgId
            njId = orgId
            nj = gradeNum
            pjlx = activeType
            startDate = begin
            endDate = end
        }
        service.loadAnalysis(request).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<EvaluateAnalysisByClassBean>>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<List<EvaluateAnalysisByClassBean>>) {
                    super.onNext(bean)
                    // The message is passed even on success. The list is null on failure. isShared
                    // is handed back unchanged.
                    view?.showAnalysis(bean.message, if (bean.isSuccessful) bean.target else null, isShared)
                }
            })
    }
}
