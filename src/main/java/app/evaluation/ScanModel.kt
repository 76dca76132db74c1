/*
 * Wraps the two QR-code scan requests, binding and evaluating, as Rx observables from the shared
 * apiServer, each passed through RxHelper.switchSchedulers; nothing is cached and the caller
 * supplies the complete request.
 */
package app.evaluation

import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.BindQrCodeRequest
import com.albevik.base.entity.ScanEvaluateInfo
import com.albevik.base.entity.ScanEvaluateRequest
import app.rx.RxHelper
import io.reactivex.Observable

class ScanModel : BaseModel() {
    fun bindQrCode(request: BindQrCodeRequest): Observable<BaseBean<String>> {
        return apiServer.scanBindQrCode(request)
                .compose(RxHelper.switchSchedulers())
    }

    fun scanEvaluate(request: ScanEvaluateRequest): Observable<BaseBean<ScanEvaluateInfo>> {
        return apiServer.scanEvaluate(request)
                .compose(RxHelper.switchSchedulers())
    }
}
