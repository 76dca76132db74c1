/*
 * Callback that the reset-password presenter invokes once the student's password is reset.
 */
package resetpassword

import com.zenlavex.lib.base.IView

interface ResetPwdView : IView {
    /** 学生密码已重置 */
    fun onResetPwdSuccess()
}
