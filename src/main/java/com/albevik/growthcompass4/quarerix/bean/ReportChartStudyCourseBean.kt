package com.albevik.growthcompass4.quarerix.bean

/**
 * A course's results in the report's study part (XYCZ): the special-dimension scores of
 * ChartChildSpecialBean, with xValue and kValue (the two assessments shown beside the course).
 */
class ReportChartStudyCourseBean : ChartChildSpecialBean() {
    var xValue: String? = null
    var kValue: String? = null
}
