package com.albevik.growthcompass4.report.bean

/**
 * A student's (xsId, xsxm) scores by active: a row holds totalScore and its per-active children
 * (list), each child an active name (hdmc) and score (df).
 */
class ClassSubjectActiveBean {
    var xsId: String? = null
    var xsxm: String? = null
    var classId: String? = null
    var totalScore: Double = 0.0
    var hdmc: String? = null
    var df: Double = 0.0
    var list: MutableList<ClassSubjectActiveBean>? = null
}
