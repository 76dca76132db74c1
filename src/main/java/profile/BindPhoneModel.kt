package profile

import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.BindPhoneRequest
import fh.n_2
import settingapi.BaseModel
import rx.RxHelper

class BindPhoneModel: BaseModel(){
    /**
     * The presenter checks isSuccessful on the result before reporting a successful bind.
     */
    fun bindPhone(request: BindPhoneRequest):n_2<BaseBean<String>>{
        return apiServer().bindPhone(request).compose(RxHelper.switchSchedulers())
    }
}
