/*
 * Orders report rows by getLeaveSchoolCount descending; swapping the arguments to compareValues
 * puts larger counts first.
 */
package com.albevik.growthcompass4.attendance.ui

import com.albevik.growthcompass4.attendance.bean.AttendanceReportBean

/**
 * 功能描述: 离校天数降序
 */
class LeaveSchoolCountDescComparator : Comparator<AttendanceReportBean> {
    override fun compare(o1: AttendanceReportBean, o2: AttendanceReportBean): Int {
        return compareValues(o2.getLeaveSchoolCount(), o1.getLeaveSchoolCount())
    }

}
