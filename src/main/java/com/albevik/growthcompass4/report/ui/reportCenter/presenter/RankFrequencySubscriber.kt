/*
 * Handles a rank-frequency response by posting its target list to the view model's
 * rankFrequencyLiveData, and shows the error message as a short toast when the request fails.
 */
package com.albevik.growthcompass4.report.ui.reportCenter.presenter

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.subscriber.LifecyclerSubscriber
import app.exception.ApiException

class RankFrequencySubscriber protected constructor() :
    LifecyclerSubscriber<BaseBean<List<RankFrequencyEntity>>>(null) {
    /**
     * Must be assigned before a response arrives, because onNext reads it and reading an unset
     * lateinit property throws.
     */
    lateinit var viewModel: StudentCharDatasViewModel

    override fun onError(e: ApiException?) {
        ToastUtils.showShort(e?.message)
    }

    override fun onNext(baseBean: BaseBean<List<RankFrequencyEntity>>) {
        super.onNext(baseBean)

        // A failed response clears the list instead of keeping stale data
        if (baseBean.isSuccessful) {
            viewModel.rankFrequencyLiveData.postValue(baseBean.target)
        } else {
            viewModel.rankFrequencyLiveData.postValue(listOf())
        }
    }
}
