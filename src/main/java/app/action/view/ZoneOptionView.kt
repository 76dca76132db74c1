/*
 * Action-receiving view that displays a nullable list of zone options.
 */
package app.action.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.ZoneBean

interface ZoneOptionView : IView, ActionView {
    fun showZoneOptions(zonesOptions: List<ZoneBean>?)
}
