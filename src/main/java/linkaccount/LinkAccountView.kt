/*
 * Callback the presenter invokes with the value from a successful link.
 */
package linkaccount

import com.zenlavex.lib.base.IView

interface LinkAccountView: IView {
    fun onAccountLinked(id: String?)
}
