/*
 * Request body for assistant calls: a BaseBean carrying student and school ids.
 */
package com.albevik.growthcompass4.assistant.bean

import com.albevik.base.entity.BaseBean

class AssistantRequest : BaseBean<Any>() {
    var studentId: String? = null
    var schoolId: String? = null
}
