/*
 * Fetches activity-cache entries for the signed-in user's organisation through CommonModel, on
 * switched schedulers and tied to the view's lifecycle by auto-dispose. It then hands them to
 * showActiveCache. A request error passes null, so the view must accept null.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild.presenter

import app.evaluation.CommonModel
import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.zenlavex.lib.base.BasePresenter
import quarerix.ActiveCacheView

/**
 * Loads the school's activity cache, whose names and logos the dimension detail list shows.
 */
class ReportChartChildDimensionDetailPresenter : BasePresenter<ActiveCacheView>() {
    /**
     * Built on first use, so a presenter that never loads creates no model.
     */
    private val model by lazy { CommonModel() }

    fun loadActiveCache() {
        model.loadActiveCaches(Commons.getInstance().userBean?.orgId)
            .compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ActiveCacheEntity>>>(view.context, LoadingHandler()) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    view?.showActiveCache(null)
                }

                override fun onNext(bean: BaseBean<List<ActiveCacheEntity>>) {
                    super.onNext(bean)
                    // An unsuccessful response shows its message but still passes on whatever
                    // target it carries. SpecialPresenter passes null in that case instead.
                    if (!bean.isSuccessful) bean.showMessage()
                    view?.showActiveCache(bean.target)
                }
            })
    }
}
