package com.albevik.growthcompass4.report.bean

/**
 * A member's evaluation count or last evaluation time.
 */
class ReportTimeOrCountInfo {
    var photo: String? = null
    var name: String? = null
    var count: Int = 0
    var time: String? = null
}
