package contract

import com.albevik.base.entity.GrowthSystemEntity
import com.zenlavex.lib.base.IView

interface StudentAnalysisSystemView : IView {
    /** The list may be null when the load failed. */
    fun showGrowthSystems(growthSystemEntities: List<GrowthSystemEntity>?)
}
