/*
 * Contract that an award screen implements so that a presenter can hand it award levels, promoted
 * awards, awards and award categories.
 */
package app.award

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean

interface AwardView : IView {

    /**
     * Every method here takes a nullable list, so an implementation has to handle null as well as
     * an empty list.
     */
    fun showAwardLevels(levels: List<AwardLevel>?)

    fun showPromotedAwards(list: List<AwardPromotedBean>?)

    fun showAwards(list: List<AwardBean>?)

    fun showAwardCategories(categorys: List<AwardCategory>?)

}
