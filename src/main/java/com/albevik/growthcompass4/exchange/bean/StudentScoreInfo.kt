package com.albevik.growthcompass4.exchange.bean

/**
 * A student on the points scoreboard.
 */
class StudentScoreInfo {
    var studentName: String? = null
    var clazzName: String? = null
    var photo: String? = null
    var gender: Int = 0
}
