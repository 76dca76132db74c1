/*
 * Callbacks for a completed phone binding and a sent verification code.
 */
package profile

import com.zenlavex.lib.base.IView

interface BindPhoneView: IView {
    fun onBindSuccess()
    fun onAuthCodeSent(code:String)
}
