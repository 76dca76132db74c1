package com.albevik.growthcompass4.plan.bean

import com.albevik.base.entity.BaseBean

/** Asks for a plan's completions in a date range, or praises / reminds students of it. */
class PlanCompletionRequest : BaseBean<Any>() {
    var orgId: String? = null
    var schoolCode: String? = null
    var termId: String? = null
    var termYear: String? = null
    var termType: Int = 1
    var planId: String? = null
    var planName: String? = null
    var teacherClass: String? = null
    var userId: String? = null
    var date: String? = null
    var mode: Int = 1
    var rangeStart: String? = null
    var rangeEnd: String? = null
    var weekCount: Int = 1
    var studentIds: List<String>? = null
}
