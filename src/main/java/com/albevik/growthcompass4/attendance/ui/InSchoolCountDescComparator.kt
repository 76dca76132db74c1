/*
 * Orders report rows by getInSchoolCount descending, passing o2's count before o1's to
 * compareValues.
 */
package com.albevik.growthcompass4.attendance.ui

import com.albevik.growthcompass4.attendance.bean.AttendanceReportBean

/**
 * 功能描述: 在校天数降序
 */
class InSchoolCountDescComparator : Comparator<AttendanceReportBean> {
    override fun compare(o1: AttendanceReportBean, o2: AttendanceReportBean): Int {
        return compareValues(o2.getInSchoolCount(), o1.getInSchoolCount())
    }

}
