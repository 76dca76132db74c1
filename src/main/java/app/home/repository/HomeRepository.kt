/*
 * Returns banner, pay notice and preview data as RxJava Observables of BaseBean results. Banners
 * come from a new CommonModel on each call, while the other two come from the inherited apiServer.
 * Each stream is composed with RxHelper.switchSchedulers() before it is returned.
 */
package app.home.repository

import app.evaluation.CommonModel
import apimodel.ApiModel
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.home.bean.PayNoticeBean
import com.albevik.grwothcompass4.home.bean.PayNoticeRequest
import com.albevik.grwothcompass4.home.bean.PreviewBean
import com.albevik.grwothcompass4.home.bean.PreviewRequest
import io.reactivex.Observable
import app.rx.RxHelper

class HomeRepository : ApiModel() {

    fun loadBanners(schoolId:String?): Observable<BaseBean<List<BannerEntity>>> {
        val loadBanners = CommonModel().loadBanners(schoolId)
        return loadBanners.compose(RxHelper.switchSchedulers())
    }

    fun loadPayNotice(request: PayNoticeRequest): Observable<BaseBean<PayNoticeBean>> {
        // The request is passed to apiServer as received, with no fields added or checked here.
        return apiServer.loadPayNotice(request)
            .compose(RxHelper.switchSchedulers())
    }

    fun loadPreview(request: PreviewRequest): Observable<BaseBean<PreviewBean>> {
        return apiServer.loadPreviewData(request)
            .compose(RxHelper.switchSchedulers())
    }

}
