package com.albevik.growthcompass4.plan.bean

/**
 * A student's (xsId, name xsmc) completion of a plan: wczt 1 on time, 2 late, 3 not done, wccs
 * times done; jshd 1 once the teacher (jsId) has praised.
 */
class PlanCompletionBean {
    var xsId: String = ""
    var xsmc: String? = null
    var wccs: Int = 0
    var wczt: Int = 0
    var jshd: Int = 0
    var jsId: String? = null
}
