/*
 * Carries the query as public capitalised fields, each with a getter and setter. It inherits code,
 * message and target from BaseBean, used here as a raw type, so target is untyped.
 */
package com.albevik.base.entity;

/**
 * Course or course-table query: a teacher (UserId) or a class (ClassId) of a term.
 */
public class CourseRequest extends BaseBean {
    public String SchoolId;
    public String UserId;
    public String ClassId;
    /**
     * An int, so it is 0 when never set, while the string fields are null.
     */
    public int ClassScheduleType;
    public String TermId;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        this.ClassId = classId;
    }

    public int getClassScheduleType() {
        return ClassScheduleType;
    }

    public void setClassScheduleType(int classScheduleType) {
        this.ClassScheduleType = classScheduleType;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        this.TermId = termId;
    }
}
