package app.evaluate.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.ActiveChildEntity

/** Shows the child activities of an activity that have ended. */
interface HistoryActiveView : IView {
    fun showHistoryActives(list: List<ActiveChildEntity>?)
}
