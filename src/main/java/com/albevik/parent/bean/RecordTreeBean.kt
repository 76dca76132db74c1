package com.albevik.parent.bean

import com.albevik.base.entity.Attachment

/**
 * One evaluation record of a child's growth time tree: when (fssj), the score (df), the activity
 * (parent activity, hdmc, course, indicator zbmc), who evaluated where (pjrmc, pjlyStr, pjcydxlx:
 * 1 teacher, 3 parent), the description (ms) and its attachments.
 */
class RecordTreeBean {
    var fssj: String? = null
    var df: Double = 0.0
    var parentName: String? = null
    var hdmc: String? = null
    var courseName: String? = null
    var zbmc: String? = null
    var pjrmc: String? = null
    var pjlyStr: String? = null
    var pjcydxlx: Int = 0
    var ms: String? = null
    var fjList: List<Attachment>? = null
}
