/*
 * View callback reporting an action's id, action type and execution type.
 */
package app.action.view

import com.zenlavex.lib.base.IView

interface ActionView: IView {
    fun updateAction(id: String?, actionType: Int, excuteType: Int)
}
