package com.albevik.growthcompass4.elective.bean

import com.albevik.base.entity.BaseBean

/**
 * Start and end times are carried as plain strings, with no format enforced here.
 */
class ElectiveAttendanceRequest : BaseBean<Any>() {
    var CurriculaId: String? = null
    var StartTime: String? = null
    var EndTime: String? = null
}
