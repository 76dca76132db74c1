package com.albevik.growthcompass4.elective.bean

/**
 * An index chart of an elective report: the index name and each group's score.
 */
class ElectiveReportChartRoot {
    var name: String? = null
    var infoList: List<ElectiveGroupReportChartInfo>? = null
}
