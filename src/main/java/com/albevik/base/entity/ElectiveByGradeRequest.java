package com.albevik.base.entity;

/**
 * Electives of one grade in a school year; also the key of their local cache.
 */
public class ElectiveByGradeRequest extends BaseBean {
    public String SchoolId;
    public String GradeId;
    public String TermYear;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        this.GradeId = gradeId;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setTermYear(String termYear) {
        this.TermYear = termYear;
    }
}
