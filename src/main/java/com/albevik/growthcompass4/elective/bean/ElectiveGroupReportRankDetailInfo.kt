package com.albevik.growthcompass4.elective.bean

/**
 * One evaluation behind a group's rank: object type (bpjdxlx, 4 = group), icon (tb), name (mc),
 * time (sj) and score (df).
 */
class ElectiveGroupReportRankDetailInfo {
    var bpjdxlx: Int = 0
    var tb: String? = null
    var mc: String? = null
    var sj: String? = null
    var df: Double = 0.0
}
