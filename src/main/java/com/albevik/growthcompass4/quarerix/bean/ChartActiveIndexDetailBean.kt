package com.albevik.growthcompass4.quarerix.bean

/**
 * An index given in an active: its name (ZBMC), score (DF) and evaluation form (activeType:
 * 2 mutual, 4 proactive, else self).
 */
class ChartActiveIndexDetailBean {
    var activeType: Int = 0
    var ZBMC: String? = null
    var DF: Double = 0.0
}
