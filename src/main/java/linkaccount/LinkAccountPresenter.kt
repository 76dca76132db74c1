/*
 * Builds a linked-account request from the entered user id and credentials, sends it through
 * LinkAccountModel and reports the outcome to LinkAccountView. The subscription is tied to the
 * view through bindAutoDispose.
 */
package linkaccount

import android.util.Log
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.setting.bean.LinkedAccountRequest
import app.exception.ApiException
import app.observer.ApiObserver

class LinkAccountPresenter: BasePresenter<LinkAccountView>() {

    private val model by lazy { LinkAccountModel() }

    fun linkAccount(usserId: String?, userName: String?, pwd: String?) {
        val request = LinkedAccountRequest()
        request.currentUserId = usserId
        request.loginName = userName
        request.password = pwd
        model.linkAccount(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object: ApiObserver<BaseBean<UserBean>>(view.context) {

                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("error",e?.message.toString() )
                    }

                    override fun onNext(bean: BaseBean<UserBean>) {
                        super.onNext(bean)
                        if (bean.isSuccessful) {
                            // Only a successful bean reaches the view, carrying its target's
                            // JZGLXX value; a failed one shows the server message instead.
                            view.onAccountLinked(bean.target.JZGLXX)
                        }else {
                            bean.showMessage()
                        }
                    }
                })
    }
}
