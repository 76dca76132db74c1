/*
 * Holds one student id and one school organization id, both set through the constructor. The
 * fields are public, so the getters and setters are not the only way to reach them.
 */
package com.albevik.growthcompass4.elective.bean;

public class AfterSchoolAttendancesInfo {

    public String StudentId;
    public String SchoolOrganizationId;

    public AfterSchoolAttendancesInfo(String studentId, String schoolOrganizationId) {
        StudentId = studentId;
        SchoolOrganizationId = schoolOrganizationId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public String getSchoolOrganizationId() {
        return SchoolOrganizationId;
    }

    public void setSchoolOrganizationId(String SchoolOrganizationId) {
        this.SchoolOrganizationId = SchoolOrganizationId;
    }
}
