/*
 * Orders report rows by getInSchoolCount ascending using compareValues, for the activity's
 * ascending in-school sort.
 */
package com.albevik.growthcompass4.attendance.ui

import com.albevik.growthcompass4.attendance.bean.AttendanceReportBean

/**
 * 功能描述: 在校天数升序
 */
class InSchoolCountAscComparator : Comparator<AttendanceReportBean> {
    override fun compare(o1: AttendanceReportBean, o2: AttendanceReportBean): Int {
        return compareValues(o1.getInSchoolCount(), o2.getInSchoolCount())
    }

}
