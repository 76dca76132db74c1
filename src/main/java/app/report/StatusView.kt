/*
 * Screen contract with a single showStatus callback that carries no data.
 */
package app.report

import com.zenlavex.lib.base.IView

interface StatusView : IView{

    fun showStatus()

}
