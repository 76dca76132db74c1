/*
 * Action-receiving view that displays a nullable list of zones.
 */
package app.action.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.ZoneBean

interface ZoneView: IView, ActionView {
    fun showZones(zones: List<ZoneBean>?)
}
