/*
 * Loads the actives for the current term and organization and publishes them through a
 * single-event LiveData. The term and user are read from the Commons singleton once, at
 * construction. loadActiveEntities zips a cached-actives load with a repository request. It copies
 * logos from the cache onto the fetched entities by matching id, then posts the merged list to
 * activesLiveData. Failures are only logged, so observers see nothing new when a load fails.
 */
package com.albevik.growthcompass4.report.ui.acitves

import android.app.Application
import android.util.Log
import app.evaluation.CommonModel
import app.report2.QuareRixRepository
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import io.reactivex.Observable
import app.exception.ApiException

class EvaActivesViewModel(application: Application) : BaseViewModel(application) {
    private val api: QuareRixRepository by lazy { QuareRixRepository() }

    val activesLiveData = SingleLiveData<List<ActiveEntity>>()

    var term: TermEntity? = null
    var user: UserBean? = null

    /**
     * Term and user are captured only here; if Commons holds none yet, they stay null and the
     * later request receives null arguments.
     */
    init {
        term = Commons.getInstance()?.termEntity
        user = Commons.getInstance()?.userBean
    }

    fun loadActiveEntities() {
        val commonModel = CommonModel()
        // Observable.zip pairs the n-th emission of each source, so the merged list appears only
        // after both the cache load and the remote load have emitted.
        val loadActiveCaches = commonModel.loadActiveCaches(user?.orgId)

        // Fill each active's logo from the cached actives with the same id
        Observable.zip(
            loadActiveCaches,
            api.loadActiveEntities(3, term?.id, term?.beginTime, term?.endTime, user?.orgId)
        ) { beans: BaseBean<List<ActiveCacheEntity>>, entities: List<ActiveEntity> ->
            if (beans.isSuccessful) {
                // Example: with cache ids [1, 2] and entity ids [2, 3], entity 2 takes cache 2's
                // logo and entity 3's logo becomes null. When the cache call is unsuccessful,
                // entities pass through untouched.
                val list = beans.target
                entities.forEach { entity ->
                    entity.logo = list.firstOrNull { it.id == entity.id }?.logo
                }
            }
            entities

        }.subscribe(object : LifecyclerSubscriber<List<ActiveEntity>>(lifecycle) {
            // The base handling runs first, then the error is logged; nothing is posted, so
            // observers keep their last list.
            override fun onError(e: ApiException) {
                super.onError(e)
                Log.e("Error", "loadActiveEntities==>" + e.message)
            }

            override fun onNext(t: List<ActiveEntity>) {
                // postValue delivers on the main thread, so onNext may run on any thread.
                activesLiveData.postValue(t)
            }
        })
    }
}
