/*
 * Sends a ScanLoginBean request to apiServer.qrCodeLogin and returns its BaseBean<String>
 * response, composed with RxHelper's switchSchedulers.
 */
package app.evaluation

import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.ScanLoginBeanOld as ScanLoginBean

import io.reactivex.Observable

import app.rx.RxHelper

/**
 * 扫一扫PC端登录
 */
class ScanLoginModel : BaseModel() {

    fun scanLogin(request: ScanLoginBean): Observable<BaseBean<String>> {
        return apiServer
            .qrCodeLogin(request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
    }
}
