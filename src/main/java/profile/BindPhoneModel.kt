/*
 * Turns a BindPhoneRequest into the API server's bind-phone Observable, composed with
 * RxHelper.switchSchedulers, for BindPhonePresenter to subscribe.
 */
package profile

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.BindPhoneRequest
import io.reactivex.Observable
import com.albevik.base.base.BaseModel
import app.rx.RxHelper

class BindPhoneModel: BaseModel(){
    fun bindPhone(request: BindPhoneRequest):Observable<BaseBean<String>>{
        return apiServer().bindPhone(request).compose(RxHelper.switchSchedulers())
    }
}
