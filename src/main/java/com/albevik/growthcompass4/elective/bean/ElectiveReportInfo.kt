package com.albevik.growthcompass4.elective.bean

/**
 * Score defaults to 0.0 when not set, and the other fields stay null.
 */
class ElectiveReportInfo {
    var Score: Double = 0.0
    var BPJDXId: String? = null
    var BPJDXMC: String? = null
    var SSZZJG: String? = null
}
