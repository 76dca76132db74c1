package com.albevik.growthcompass4.report.bean

/**
 * One evaluation of a group-rank member: object type (bpjdxlx, 4 = group), icon (tb), name (mc),
 * time (sj) and score (df).
 */
class ReportGroupRankDetailInfo {
    var bpjdxlx: Int = 0
    var tb: String? = null
    var mc: String? = null
    var sj: String? = null
    var df: Double = 0.0
}
