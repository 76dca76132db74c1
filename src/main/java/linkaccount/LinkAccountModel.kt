/*
 * Sends a linked-account request through the shared apiServer and returns it as an Rx observable
 * with schedulers switched by RxHelper, for the presenter to subscribe to.
 */
package linkaccount

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.setting.bean.LinkedAccountRequest
import app.rx.RxHelper
import io.reactivex.Observable
import com.albevik.base.base.BaseModel as SettingBaseModel

class LinkAccountModel: SettingBaseModel() {
    fun linkAccount(request: LinkedAccountRequest): Observable<BaseBean<UserBean>> = apiServer
            .linkerAccount(request)
            .compose(RxHelper.switchSchedulers())
}
