package com.albevik.growthcompass4.report.bean

import com.albevik.base.entity.Attachment
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean

/**
 * A row of a student's report by active: an active header (isActive: logo, name, total stars) or
 * one evaluation under it (evaluator pjrxm, time pjsj, remark bz, attachments, form hdxs:
 * 1 self, 2 mutual, else proactive, and its indexes).
 */
class PersonalSubjectActiveBean {
    var isActive: Boolean = false
    var activeLogo: String? = null
    var activeName: String? = null
    var totalStar: Double = 0.0
    var pjrxm: String? = null
    var pjsj: String? = null
    var bz: String? = null
    var hdxs: Int = 0
    var fjList: MutableList<Attachment>? = null
    var indexList: MutableList<ChartActiveIndexDetailBean>? = null
}
