package com.albevik.growthcompass4.attendance.bean

/**
 * A class attendance report: school days in the range and each student's counts.
 */
class AttendanceReportRoot {
    val totalDays: Int? = null
    val students: List<AttendanceReportBean>? = null
}
