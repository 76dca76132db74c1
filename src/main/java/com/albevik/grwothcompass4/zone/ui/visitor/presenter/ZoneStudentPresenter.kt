/*
 * Loads one user's growth advance for a term and hands it to the IZoneStudentView. The request
 * goes through the ApiService proxy created with the presenter, switches schedulers through
 * RxHelper and is tied to the view's lifecycle with bindAutoDispose.
 */
package com.albevik.grwothcompass4.zone.ui.visitor.presenter

import api.ApiService
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.zone.bean.GrowthAdvanceBean
import com.albevik.grwothcompass4.zone.bean.GrowthAdvanceRequest
import com.albevik.grwothcompass4.zone.ui.visitor.contract.ZoneStudentContract
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.rxhttp.HttpManager

class ZoneStudentPresenter : BasePresenter<ZoneStudentContract.IZoneStudentView>() {
    private val api = HttpManager.create(ApiService::class.java)

    /** The user's level badge, background and labels of the term; a failed answer shows its message. */
    fun loadUserGrowthAdvance(userId: String?, termId: String?) {
        val request = GrowthAdvanceRequest()
        request.userId = userId
        request.termId = termId
        api.getUserGrowthAdvance(request)
            .compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<GrowthAdvanceBean>>(view.context) {
                override fun onNext(t: BaseBean<GrowthAdvanceBean>) {
                    super.onNext(t)
                    // On success t.target is passed as it is and may be null, which
                    // showGrowthAdvance accepts; otherwise the answer's own message is shown and
                    // the view gets nothing.
                    if (t.isSuccessful) view.showGrowthAdvance(t.target) else t.showMessage()
                }
            })
    }
}
