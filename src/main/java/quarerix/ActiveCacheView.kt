/*
 * Declares the view callback that receives a possibly null list of active cache entries.
 */
package quarerix

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ActiveCacheEntity

interface ActiveCacheView : IView {
    fun showActiveCache(list: List<ActiveCacheEntity>?)
}
