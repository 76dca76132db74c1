/*
 * Wraps the API server's face-status call in RxHelper.switchSchedulers and returns a BaseBean with
 * an Int target.
 */
package app.facestatus

import com.albevik.base.base.BaseModel
import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.FaceStatusRequest
import io.reactivex.Observable

class FaceStatusModel :BaseModel(){
    fun loadFaceStatus(request: FaceStatusRequest):Observable<BaseBean<Int>>{
        return apiServer.loadFaceStatus(request)
                .compose(RxHelper.switchSchedulers())
    }
}
