package com.albevik.growthcompass4.quarerix.bean

/**
 * A course's results: xValue and kValue (the two assessments shown beside the course).
 */
class ReportChartStudyCourseBean {
    var courseName: String? = null
    var xValue: String? = null
    var kValue: String? = null
}
