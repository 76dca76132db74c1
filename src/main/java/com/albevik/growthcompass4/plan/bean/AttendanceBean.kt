package com.albevik.growthcompass4.plan.bean

/**
 * A day (time) on which the plan is due.
 */
class AttendanceBean {
    var time: String? = null
}
