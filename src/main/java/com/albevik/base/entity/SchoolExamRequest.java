/*
 * Request body adding a school id and a term id to what it inherits from BaseBean; both start null
 * and pass through the accessors unchanged.
 */
package com.albevik.base.entity;

/**
 * Exams of a school in a term.
 */
public class SchoolExamRequest extends BaseBean {
    public String SchoolId;
    public String TermId;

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
}
