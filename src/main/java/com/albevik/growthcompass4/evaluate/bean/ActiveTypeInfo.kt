package com.albevik.growthcompass4.evaluate.bean

import androidx.annotation.DrawableRes

/**
 * A kind of evaluation active shown in a menu: its name and local icon.
 */
class ActiveTypeInfo {
    /** The activity of this kind (ActiveEntity id). */
    var id: String? = null
    var name: String? = null
    @DrawableRes
    var logo: Int = 0
}
