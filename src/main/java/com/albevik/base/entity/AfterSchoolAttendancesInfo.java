/*
 * Plain holder for one student in an after-school attendance record, with the student's id, name
 * and school organization id in public fields.
 */
package com.albevik.base.entity;

public class AfterSchoolAttendancesInfo {
    /**
     * The fields are public, and StudentName has no getter or setter, so callers read and write it
     * directly.
     */
    public String StudentId;
    public String StudentName;
    public String SchoolOrganizationId;

    public AfterSchoolAttendancesInfo(String studentId, String studentName, String schoolOrganizationId) {
        StudentId = studentId;
        StudentName = studentName;
        SchoolOrganizationId = schoolOrganizationId;
    }

    public String getSchoolOrganizationId() {
        return SchoolOrganizationId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setSchoolOrganizationId(String schoolOrganizationId) {
        SchoolOrganizationId = schoolOrganizationId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }
}
