/*
 * Drives phone binding: requestAuthCode asks the server to send a verification code, then
 * bindPhone submits the phone number with the code the user entered. Both methods read the current
 * user from Commons at call time and subscribe through the view's bindAutoDispose. Success is
 * reported to BindPhoneView. A response that is not successful shows its own message, and errors
 * toast the exception message.
 */
package profile

import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.AuthCodeRequest
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.BindPhoneRequest
import app.evaluation.CommonModel
import app.loading.LoadingHandler
import app.exception.ApiException
import app.observer.ApiObserver
import app.observer.ApiSubscriber as SimpleObserver

class BindPhonePresenter:BasePresenter<BindPhoneView>() {

    val model by lazy { BindPhoneModel() }

    /**
     * Set only through setAuthCode, with the target of a successful auth-code response.
     */
    private var authCode:String?=null


    fun bindPhone(phoneNum: String, code: String?) {
        val request = BindPhoneRequest()
        request.phoneNumber = phoneNum
        request.verifyCode = code
        request.userId = Commons.getInstance().userEntity?.userId
        // A missing user or userType defaults the request to userType 2.
        request.userType = Commons.getInstance().userBean?.userType?:2
        model.bindPhone(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object: ApiObserver<BaseBean<String>>(view.context, LoadingHandler()){
                // Replaces the observer's own error handling with a toast of the exception
                // message.
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        ToastUtils.showShort("绑定成功!")
                        view.onBindSuccess()
                    } else
                        t.showMessage()
                }
            })

    }

    /*
        获取验证码
     */
    fun requestAuthCode(phoneNum: String) {
        val request = AuthCodeRequest()
        request.userId = Commons.getInstance().userEntity?.userId
        request.phoneNumber = phoneNum
        view?.let {
            // With no view attached, source stays unset; otherwise it carries the JPush
            // registration ID for the view's context.
            request.source = JPushInterface.getRegistrationID(it.context)
        }
        // Unlike bindPhone, this subscribes with ApiSubscriber and no LoadingHandler.
        CommonModel().getAuthCode(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : SimpleObserver<BaseBean<String>>() {
                // Failures only toast the message; onAuthCodeSent is not called.
                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(e?.message)
                }

                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // The code is stored before the view is notified, so it is already set
                        // when onAuthCodeSent runs.
                        setAuthCode(t.target)
                        view.onAuthCodeSent(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    fun setAuthCode(authCode: String?) {
        this.authCode = authCode
    }
}
