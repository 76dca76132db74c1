package com.albevik.growthcompass4.report.bean

/**
 * Evaluation count of one index (zbmc, zblx) or of one evaluated object (bpjdxmc) with its score.
 */
class IndexEvaCountBean {
    var zbmc: String? = null
    var zblx: Int = 0
    var bpjdxmc: String? = null
    var pjcs: Int = 0
    var score: Double = 0.0
}
