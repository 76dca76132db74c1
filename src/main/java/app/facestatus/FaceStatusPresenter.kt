/*
 * Queries the face status for a user id through FaceStatusModel and passes the Int target to the
 * view.
 */
package app.facestatus

import app.exception.ApiException
import app.observer.ApiSubscriber
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.FaceStatusRequest
import android.util.Log

class FaceStatusPresenter :BasePresenter<FaceStatusView>(){
    private val model by lazy { FaceStatusModel() }
    fun queryFaceStatus(userId:String){
        model.loadFaceStatus(FaceStatusRequest(userId))
                .subscribe(object : ApiSubscriber<BaseBean<Int>>() {
                    // Skips the ApiSubscriber implementation and only logs, so the view hears
                    // nothing on failure.
                    override fun onError(e: ApiException?) {
                        Log.e("onError",e?.message?:"")
                    }

                    override fun onNext(bean: BaseBean<Int>) {
                        super.onNext(bean)
                        view.showFaceStatus(bean.target)
                    }


                })
    }
}
