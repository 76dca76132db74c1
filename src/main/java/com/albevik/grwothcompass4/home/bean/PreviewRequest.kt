package com.albevik.grwothcompass4.home.bean

import com.albevik.base.entity.BaseBean

/**
 * Asks for the home preview; each get* flag (1) asks for one part of it.
 */
class PreviewRequest : BaseBean<Any>() {
    var schoolId: String? = null
    var schoolCode: String? = null
    var termId: String? = null
    var termYear: String? = null
    var termType: Int = 0
    var getClassSystem: Int = 0
    var getEvaluation: Int = 0
    var getStudentSystem: Int = 0
    var getRead: Int = 0
    var getSport: Int = 0
    var getAward: Int = 0
}
