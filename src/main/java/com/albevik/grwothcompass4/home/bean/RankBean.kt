package com.albevik.grwothcompass4.home.bean

/**
 * A member's standing in one growth system: stars or score (count, totalScore), whether the
 * standard is met, and how it is drawn (logo, showCount, orderNum).
 */
class RankBean {
    var growthId: String? = null
    var totalScore: Double = 0.0
    var count: Int = 0
    var isStandard: Int = 0
    var isStar: Boolean = false
    var logo: String? = null
    var orderNum: Int = 0
    var showCount: Int = 0
}
