/*
 * Request body adding a teacher id, a school id and a school code to what BaseBean carries. The
 * fields are public and the accessors only pass values through, so any field not set stays null.
 */
package com.albevik.base.entity;

/**
 * Teaching-evaluation sign of a teacher in a school.
 */
public class TeacherRoleRequest extends BaseBean {
    public String TeacherId;
    public String SchoolId;
    public String SchoolCode;

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        this.TeacherId = teacherId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.SchoolCode = schoolCode;
    }
}
