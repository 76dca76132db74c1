package com.albevik.growthcompass4.elective.bean

/**
 * A group's (xzmc) score (df) in an elective index chart.
 */
class ElectiveGroupReportChartInfo {
    var xzmc: String? = null
    var df: Double = 0.0
}
