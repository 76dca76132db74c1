/*
 * Screen side that receives and shows one loaded activity.
 */
package app.evaluate.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.ActiveEntity

interface ActiveView : IView {
    fun showActive(active: ActiveEntity)
}
