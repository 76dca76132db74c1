/*
 * Loads the term's activities and the index evaluation counts used by the two index count screens,
 * posting each result to its own live data. loadActives feeds the activity choice. loadCounts
 * posts the endpoint's list to countsLiveData, which both screens observe. Each subscription is
 * created with this view model's lifecycle.
 */
package com.albevik.growthcompass4.report.ui.indexCount

import android.app.Application
import app.exception.ApiException
import app.report2.QuareRixRepository
import app.rx.RxHelper
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass4.report.bean.IndexEvaCountBean
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** 指标统计: how often each index of an activity was given, and per member for one index. */
class IndexCountViewModel(application: Application) : BaseViewModel(application) {

    interface Service {
        /**
         * The per-index and per-member queries both use this one endpoint, and the body map
         * decides which one is run.
         */
        @POST("/v1/growthreport/GetIndexEvaCount")
        fun loadCounts(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<List<IndexEvaCountBean>>>
    }

    /**
     * Built on first use, so the HTTP service is not created until a count is requested.
     */
    private val service by lazy { HttpManager.create(Service::class.java) }
    val activesLiveData = SingleLiveData<List<ActiveEntity>>()
    val countsLiveData = SingleLiveData<List<IndexEvaCountBean>>()

    /** The term's activities evaluated in class (mode 1). */
    fun loadActives() {
        val term = Commons.getInstance().termEntity
        // A missing term or user passes null for those arguments rather than skipping the call.
        QuareRixRepository().loadActiveEntities(3, term?.id, term?.beginTime, term?.endTime, Commons.getInstance().userBean?.orgId)
            .subscribe(object : LifecyclerSubscriber<List<ActiveEntity>>(lifecycle) {
                override fun onNext(t: List<ActiveEntity>) {
                    // postValue works from any thread; unlike loadCounts, this chain applies no
                    // scheduler switch.
                    activesLiveData.postValue(t)
                }
            })
    }

    /** indexName null: one row per index; else one row per member given that index. */
    fun loadCounts(activeId: String?, start: String?, end: String?, indexName: String? = null) {
        // hdId carries activeId, startDate and endDate carry the range, zbmc carries indexName,
        // and ssxx carries the user's orgId.
        val request = mapOf("hdId" to activeId, "startDate" to start, "endDate" to end, "zbmc" to indexName,
            "ssxx" to Commons.getInstance().userBean?.orgId)
        service.loadCounts(request).compose(RxHelper.switchSchedulers())
            .subscribe(object : LifecyclerSubscriber<BaseBean<List<IndexEvaCountBean>>>(lifecycle) {
                override fun onNext(bean: BaseBean<List<IndexEvaCountBean>>) {
                    // A failed response shows its message and posts nothing, so observers keep
                    // their previous list. A null target on success posts an empty list.
                    if (bean.isSuccessful) countsLiveData.postValue(bean.target.orEmpty()) else ToastUtils.showShort(bean.message)
                }

                override fun onError(e: ApiException) {
                    // The base subscriber's error handling runs first, and then the message is
                    // shown as a toast.
                    super.onError(e)
                    ToastUtils.showShort(e.message)
                }
            })
    }
}
