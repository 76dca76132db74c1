package com.albevik.growthcompass4.evaluate.bean

import androidx.annotation.DrawableRes

/**
 * A kind of evaluation active shown in a menu: its name and local icon.
 */
class ActiveTypeInfo {
    var name: String? = null
    @DrawableRes
    var logo: Int = 0
}
