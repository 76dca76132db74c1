/*
 * Fetches one activity's per-member total-score table from the server and publishes it as LiveData
 * for a screen to observe. A caller first sets the term with initTerm, then calls loadTotalScore
 * with the activity, evaluation, course, stage, class and date filters. These filters go into a
 * JSON body together with the stored term id. A successful reply's target is posted to the
 * LiveData that getTotalScoreData exposes, while a failed reply or a request error only shows its
 * message as a toast. getSchool reads the school from the shared Commons store.
 */
package com.albevik.growthcompass4.report.ui.total.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.exception.ApiException
import app.rx.RxHelper
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass4.report.bean.TotalScoreBeanNew
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** 总分表: each member's index scores in one activity (of a class, course, stage and date range). */
class PersonalTotalScoreViewModel(application: Application) : BaseViewModel(application) {

    interface Service {
        @POST("/v1/growthreport/GetPersonalTotalScore")
        fun loadTotalScore(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<TotalScoreBeanNew>>
    }

    private val service by lazy { HttpManager.create(Service::class.java) }
    private val totalScoreData = MutableLiveData<TotalScoreBeanNew>()
    /**
     * Null until initTerm runs, and loadTotalScore sends whatever is held, so initTerm must come
     * first for a term to be sent.
     */
    private var termId: String? = null

    /** The term asked for, or the current one when none is given. */
    fun initTerm(termId: String?) {
        // An empty string counts as absent: initTerm("") stores the current term id from Commons,
        // the same as initTerm(null).
        this.termId = if (termId.isNullOrEmpty()) Commons.getInstance().termId else termId
    }

    fun getTotalScoreData(): LiveData<TotalScoreBeanNew> = totalScoreData

    fun getSchool(): SchoolEntity? = Commons.getInstance().getSchoolEntity()

    fun loadTotalScore(
        activeId: String?, evaluateId: String?, courseId: String?, stageId: String?, classId: String?,
        activeType: Int, startTime: String?, endTime: String?
    ) {
        val request = mapOf(
            "EvaId" to activeId, "EvaluateId" to evaluateId, "CourseId" to courseId, "StageId" to stageId,
            "ClassId" to classId, "EvaType" to activeType, "TermId" to termId,
            "StartDate" to startTime, "EndDate" to endTime
        )
        // The subscriber is given the lifecycle that BaseViewModel provides, and switchSchedulers
        // is applied before subscribing.
        service.loadTotalScore(request).compose(RxHelper.switchSchedulers())
            .subscribe(object : LifecyclerSubscriber<BaseBean<TotalScoreBeanNew>>(lifecycle) {
                override fun onNext(bean: BaseBean<TotalScoreBeanNew>) {
                    // Only a successful reply updates the data, so observers keep the previous
                    // table after a failure; postValue delivers from any thread.
                    if (bean.isSuccessful) totalScoreData.postValue(bean.target) else ToastUtils.showShort(bean.message)
                }

                override fun onError(e: ApiException) {
                    // The base subscriber's error handling runs first, then the message is shown.
                    super.onError(e)
                    ToastUtils.showShort(e.message)
                }
            })
    }
}
