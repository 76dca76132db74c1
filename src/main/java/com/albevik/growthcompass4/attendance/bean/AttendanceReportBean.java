package com.albevik.growthcompass4.attendance.bean;

/**
 * A student's attendance over the report range: days arrived at school and days left school;
 * either may be missing (null).
 */
public class AttendanceReportBean {
    private Integer inSchoolCount;
    private Integer leaveSchoolCount;

    public Integer getInSchoolCount() {
        return inSchoolCount;
    }

    public Integer getLeaveSchoolCount() {
        return leaveSchoolCount;
    }
}
