package com.albevik.growthcompass4.message.bean

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo

/**
 * Asks for messages of the user's school and term; id, hdId (active) and glId name one message
 * for its detail; pagerInfo pages the interactive, common and push lists;
 * classId and pushId (the device's push registration) ask for pushed messages.
 */
class MessageRequest : BaseBean<Any>() {
    var schCode: String? = null
    var schoolId: String? = null
    var teacherId: String? = null
    var termId: String? = null
    var termYearStr: String? = null
    var termType: Int = 1
    var termEndTime: String? = null
    var id: String? = null
    var hdId: String? = null
    var glId: String? = null
    var pagerInfo: PagerInfo? = null
    var classId: String? = null
    var pushId: String? = null
}
