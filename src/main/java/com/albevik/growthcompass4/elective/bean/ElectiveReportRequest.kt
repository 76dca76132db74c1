package com.albevik.growthcompass4.elective.bean

import com.albevik.base.entity.BaseBean

/**
 * EvaType, EvaluatedObject and SFKFHD default to 1, while TermType and SSJGLX default to 0.
 */
class ElectiveReportRequest : BaseBean<Any>() {
    var TermYear: String? = null
    var TermType: Int = 0
    var CourseId: String? = null
    var StartDate: String? = null
    var EndDate: String? = null
    var SSJG: String? = null
    var EvaId: String? = null
    var SSJGLX: Int = 0
    var EvaType: Int = 1
    var EvaluatedObject: Int = 1
    var SFKFHD: Int = 1
}
