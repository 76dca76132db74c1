package com.albevik.growthcompass4.report.bean

/**
 * A student's growth-brief score (df) in a class.
 */
class StudentAnalysisBySystemBean {
    var studentId: String? = null
    var studentName: String? = null
    var gender: Int = 0
    var photo: String? = null
    var classId: String? = null
    var className: String? = null
    var df: Double = 0.0
}
