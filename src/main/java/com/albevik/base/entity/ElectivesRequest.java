/*
 * Carries the query parameters for an elective-course request as public fields, each with a
 * matching getter and setter and no checks. Every member is a String except TermType.
 */
package com.albevik.base.entity;

public class ElectivesRequest extends BaseBean {


    /**
     * BeginTime :
     * ClassId :
     * EndTime :
     * GradeId :
     * SchCode :
     * SchoolId :
     * StudentCode :
     * StudentId :
     * TeacherId :
     * TermId : string
     * TermType : 0
     * TermYearStr : string
     */

    public String BeginTime;
    public String ClassId;
    public String EndTime;
    public String GradeId;
    public String SchCode;
    public String SchoolId;
    public String StudentCode;
    public String StudentId;
    public String TeacherId;
    public String TermId;
    /**
     * As an int, TermType is 0 when never set, so an unset value cannot be told apart from an
     * explicit 0; the String fields stay null instead.
     */
    public int TermType;
    public String TermYearStr;

    /**
     * Because the fields are public, callers can either read them directly or use these getters,
     * and both give the same value.
     */
    public String getBeginTime() {
        return BeginTime;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getSchCode() {
        return SchCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    /**
     * Setters store whatever they are given, including null or empty strings, with no trimming or
     * format checks on the time values.
     */
    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setStudentCode(String StudentCode) {
        this.StudentCode = StudentCode;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
    }

}
