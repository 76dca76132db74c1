package com.albevik.growthcompass4.plan.bean

/**
 * A student's (xsId) completion of a plan: wczt 1 on time, 2 late, 3 not done; jshd 1 once the
 * teacher (jsId) has praised or reminded.
 */
class PlanCompletionBean {
    var xsId: String? = null
    var wczt: Int = 0
    var jshd: Int = 0
    var jsId: String? = null
}
