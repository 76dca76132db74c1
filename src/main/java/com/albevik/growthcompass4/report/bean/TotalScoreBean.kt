package com.albevik.growthcompass4.report.bean

/**
 * One cell of the personal total-score table: a member and the score of one column.
 */
class TotalScoreBean {
    var userId: String? = null
    var userName: String = ""
    var score: Double = 0.0
}
