package com.albevik.growthcompass4.report.bean

/**
 * Plan completion of one class: students (xszs), students not finished (wwcxss), finished count
 * (ywcci).
 */
class PlanAnalysisBean {
    var className: String? = null
    var xszs: Int = 0
    var wwcxss: Int = 0
    var ywcci: Int = 0
}
