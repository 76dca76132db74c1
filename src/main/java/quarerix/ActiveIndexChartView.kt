/*
 * Declares the view callback for active index chart details, which may arrive null.
 */
package quarerix

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean

interface ActiveIndexChartView : IView {
    fun showActiveIndexChart(list: List<ChartActiveIndexDetailBean>?)
}
