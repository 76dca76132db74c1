/*
 * Exposes the API server's avatar and user-info update calls as Observables. Both take a
 * UserInfoBean and are composed with RxHelper.switchSchedulers for ProfilePresenter to subscribe.
 */
package profile

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserInfoBean
import io.reactivex.Observable
import com.albevik.base.base.BaseModel
import app.rx.RxHelper

class ProfileModel:BaseModel(){

    fun updateAvatar(request: UserInfoBean): Observable<BaseBean<String>> {
        return apiServer().updateAvatar(request).compose(RxHelper.switchSchedulers())
    }

    fun updateUserInfo(request: UserInfoBean): Observable<BaseBean<String>> {
        return apiServer().updateUserInfo(request).compose(RxHelper.switchSchedulers())
    }
}
