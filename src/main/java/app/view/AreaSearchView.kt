package app.view

import com.albevik.base.entity.AreaBean
import com.zenlavex.lib.base.IView

/** The school list of an area as AreaSearchPresenter sees it. */
interface AreaSearchView : IView {
    fun showSearchResults(schools: List<AreaBean>?)
}
