package com.albevik.growthcompass4.elective.bean

/**
 * A group in the elective ranking: logo (tb), name (mc), score (df).
 */
class ElectiveGroupReportRankInfo {
    var tb: String? = null
    var mc: String? = null
    var df: Double = 0.0
}
