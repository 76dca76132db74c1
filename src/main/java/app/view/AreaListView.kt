package app.view

import com.albevik.base.entity.AreaBean
import com.zenlavex.lib.base.IView

/** The area list screen as AreaListPresenter sees it. */
interface AreaListView : IView {
    fun showAreas(areas: List<AreaBean>?)
}
