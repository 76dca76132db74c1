package com.albevik.growthcompass4.report.bean

import com.albevik.base.entity.Attachment

/**
 * One evaluation record: who evaluated (collegeObjectId, filled into collegePeople on display),
 * the index and score given.
 */
class EvalutionRecordInfo {
    var collegePeople: String? = null
    var collegeObjectId: String? = null
    var indexName: String = ""
    var clazzName: String? = null
    var score: Double = 0.0
    var createTime: String? = null
    val attachList: List<Attachment>? = null
}
