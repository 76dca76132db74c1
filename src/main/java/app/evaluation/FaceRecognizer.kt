package app.evaluation

import app.rx.RxHelper
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.FaceRequest
import com.zenlavex.lib.utils.SPUtils
import io.reactivex.Observable

/**
 * Sends a face to the face server for verification: the request's FaceServerUrl, or else the
 * stored face server address ("BaseUrl" prefs, key "faceApi").
 */
class FaceRecognizer : BaseModel() {

    fun recognize(request: FaceRequest): Observable<BaseBean<String>> {
        val url = request.getFaceServerUrl() ?: SPUtils.getInstance("BaseUrl").getString("faceApi")
        return apiServer.submitFaceVerify(url, request).compose(RxHelper.switchSchedulers())
    }
}
