package com.albevik.growthcompass4.attendance.bean;

/**
 * A student's attendance over the report range: days arrived at school and days left school;
 * either may be missing (null).
 */
public class AttendanceReportBean {
    private String studentName;
    private Integer inSchoolCount;
    private Integer leaveSchoolCount;

    public String getStudentName() {
        return studentName;
    }

    public Integer getInSchoolCount() {
        return inSchoolCount;
    }

    public Integer getLeaveSchoolCount() {
        return leaveSchoolCount;
    }
}
