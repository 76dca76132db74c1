/*
 * Loads the child indexes under one index of a scanned evaluation and saves the teacher's chosen
 * indexes for a student. Both calls use one lazily created Retrofit service. Both report through
 * the view without a null check, so the view must stay attached while a call runs.
 */
package presenter

import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ScanEvaIndexInfo
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.rxhttp.HttpManager
import contract.ScanEvaluateSecondToLastView
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A classroom code names a second-to-last index of an evaluation: its child indexes are offered,
 * and the one tapped is saved for the scanned student by the signed-in teacher.
 */
class ScanEvaluateSecondToLastPresenter : BasePresenter<ScanEvaluateSecondToLastView>() {

    interface Service {
        @POST("/v1/evaluationactivity/GetScanEvaIndexes")
        fun loadIndexes(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<MutableList<EvalutionIndexInfo>>>

        @POST("/v1/evaluationactivity/SaveScanEvaluation")
        fun saveEvaluation(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<String>>
    }

    private val service by lazy { HttpManager.create(Service::class.java) }

    fun loadIndexes(evaId: String, parentId: String, schoolId: String, termId: String) {
        // The four ids are sent under the keys the server reads: EvaId, ParentId, SchoolId,
        // TermId.
        val request = mapOf("EvaId" to evaId, "ParentId" to parentId, "SchoolId" to schoolId, "TermId" to termId)
        service.loadIndexes(request).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<EvalutionIndexInfo>>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<MutableList<EvalutionIndexInfo>>) {
                    super.onNext(bean)
                    // Exactly one of the two arguments carries the result: on success the message
                    // is null and the list is the target (itself possibly null); on failure the
                    // message is set and the list is null.
                    if (bean.isSuccessful) view.onIndexesLoaded(null, bean.target) else view.onIndexesLoaded(bean.message, null)
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // On an error the view gets the exception's message, or null when there is
                    // none.
                    view.onIndexesLoaded(e?.message, null)
                }
            })
    }

    /** studentId: the scanned student; the teacher is the signed-in user. */
    fun saveEvaluation(studentId: String?, list: MutableList<ScanEvaIndexInfo>) {
        val user = Commons.getInstance().getUserBean()
        // PJR and SchoolId come from the signed-in user; with no user both are null. ZBList
        // carries the chosen indexes as given.
        val request = mapOf("StudentId" to studentId, "PJR" to user?.userId, "SchoolId" to user?.orgId, "ZBList" to list)
        service.saveEvaluation(request).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<String>) {
                    super.onNext(bean)
                    // The server message is shown only on failure. onSaveResult is then called in
                    // either case with the success flag.
                    if (!bean.isSuccessful) bean.showMessage()
                    view.onSaveResult(bean.isSuccessful)
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // An error reports false, so the view always gets one result per save.
                    view.onSaveResult(false)
                }
            })
    }
}
