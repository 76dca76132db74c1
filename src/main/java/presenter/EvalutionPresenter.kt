/*
 * Asks the server which of the given questions the evaluator has answered in an evaluation. The
 * answer records are passed to the view. The service is created lazily on the first load.
 */
package presenter

import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.QuestionRecordBean
import com.albevik.base.entity.request.EvaluateInfo
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.rxhttp.HttpManager
import contract.EvalutionView
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The teacher questionnaire: which of its questions the evaluator has answered in this evaluation. */
class EvalutionPresenter : BasePresenter<EvalutionView>() {

    interface Service {
        @POST("/v1/evaluationactivity/GetQuestionRecords")
        fun loadRecords(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<MutableList<QuestionRecordBean>>>
    }

    private val service by lazy { HttpManager.create(Service::class.java) }

    fun loadAnswerRecords(questionIds: List<String>, info: EvaluateInfo?) {
        // A null info sends both EvationId and PJR as null; questionIds is sent as the list.
        val request = mapOf("EvationId" to info?.getEvationId(), "PJR" to info?.getPJR(), "TMIds" to questionIds)
        service.loadRecords(request).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<QuestionRecordBean>>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<MutableList<QuestionRecordBean>>) {
                    super.onNext(bean)
                    // On success the view always gets a list: a null target becomes an empty list.
                    // On failure only the message is shown, and bindAnswerRecords is not called.
                    if (bean.isSuccessful) view.bindAnswerRecords(bean.target ?: mutableListOf()) else bean.showMessage()
                }
            })
    }
}
