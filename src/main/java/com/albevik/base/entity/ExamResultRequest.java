/*
 * Sends school, term and student ids, plus the optional ExaId, as public string fields with
 * matching accessors, on top of what BaseBean provides.
 */
package com.albevik.base.entity;

/**
 * Exam results of a student in a term; ExaId narrows to one exam.
 */
public class ExamResultRequest extends BaseBean {
    /**
     * Every field here is a String and stays null until set.
     */
    public String SchoolId;
    public String TermId;
    public String StudentId;
    public String ExaId;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        this.TermId = termId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        this.StudentId = studentId;
    }

    public String getExaId() {
        return ExaId;
    }

    public void setExaId(String exaId) {
        this.ExaId = exaId;
    }
}
