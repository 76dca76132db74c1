/*
 * Groups three string values, CourseS, SchoolId and TermId, into one object with a getter and
 * setter for each; no constructor is declared, so all three start null until set.
 */
package com.albevik.base.entity.request;

public class TeacherByCourseRequest{

    public String CourseS;
    public String SchoolId;
    public String TermId;

    public String getCourseS() {
        return CourseS;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setCourseS(String courseS) {
        CourseS = courseS;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }
}
