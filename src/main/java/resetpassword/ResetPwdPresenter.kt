/*
 * Sends a new password for the student linked to the signed-in account (jzglxx) and tells the view
 * on success. Failures show the server message. When no student is linked, only a toast is shown
 * and no request is sent. This ApiObserver is built without a LoadingHandler.
 */
package resetpassword

import app.evaluation.CommonModel
import app.observer.ApiObserver
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.ResetPwdRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils

/**
 * 重置学生密码：家长为自己的孩子（jzglxx）设新密码。
 */
class ResetPwdPresenter : BasePresenter<ResetPwdView>() {

    fun resetPassword(password: String) {
        val studentId = Commons.getInstance().getUserBean()?.jzglxx
        // No child (a teacher's account): there is no one to reset.
        if (studentId.isNullOrEmpty()) return ToastUtils.showShort("当前账号没有关联学生，无法重置密码")
        // The request pairs the linked student's id with the new password as given.
        CommonModel().resetTeacherPassword(ResetPwdRequest(studentId, password))
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context) {
                override fun onNext(bean: BaseBean<String>) {
                    super.onNext(bean)
                    if (bean.isSuccessful) view.onResetPwdSuccess() else bean.showMessage()
                }
            })
    }
}
