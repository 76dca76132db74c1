package com.albevik.growthcompass4.elective.bean

import com.albevik.base.entity.BaseBean

/**
 * Members of an elective (curriculaId) in a term; joinType 1 takes them from the elective's own
 * roster, otherwise from the class (classId).
 */
class ElectiveMemberRequest : BaseBean<Any>() {
    var curriculaId: String? = null
    var schoolId: String? = null
    var schoolCode: String? = null
    var schCode: String? = null
    var teacherId: String? = null
    var classId: String? = null
    var termId: String? = null
    var termYearStr: String? = null
    var termType: Int = 0
    var joinType: Int = 0
}
