package com.albevik.growthcompass4.quarerix.bean

/**
 * Stars or score got in an active (dxs) and the advance level reached (jjmc).
 */
class StarCountInfo {
    var dxs: Double = 0.0
    var jjmc: String? = null
}
