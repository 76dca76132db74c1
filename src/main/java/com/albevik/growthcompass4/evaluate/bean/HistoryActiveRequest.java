/*
 * Holds the parameters of one request as a plain mutable object whose public fields also have
 * matching getters and setters. Nothing here validates or derives a value. Unset int fields read
 * as 0 and unset String fields as null.
 */
package com.albevik.growthcompass4.evaluate.bean;

public class HistoryActiveRequest {

    /**
     * Each field is public as well as wrapped by accessors, and the setters only assign, so a
     * direct field write has the same effect as calling the setter.
     */
    public int CourseTableType;
    public int EvaluatedObject;
    public String EvalutionActiveId;
    public int GradeNumber;
    public int HDLX;
    public String SchoolId;
    /**
     * The term begin and end times are kept as Strings, and no format is checked or parsed here.
     */
    public String TermBeginTime;
    public String TermEndTime;
    public String TermId;
    public String UserId;
    public int UserType;

    public int getCourseTableType() {
        return CourseTableType;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public String getEvalutionActiveId() {
        return EvalutionActiveId;
    }

    public int getGradeNumber() {
        return GradeNumber;
    }

    public int getHDLX() {
        return HDLX;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermBeginTime() {
        return TermBeginTime;
    }

    public String getTermEndTime() {
        return TermEndTime;
    }

    public String getTermId() {
        return TermId;
    }

    public String getUserId() {
        return UserId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setCourseTableType(int CourseTableType) {
        this.CourseTableType = CourseTableType;
    }

    public void setEvaluatedObject(int EvaluatedObject) {
        this.EvaluatedObject = EvaluatedObject;
    }

    public void setEvalutionActiveId(String EvalutionActiveId) {
        this.EvalutionActiveId = EvalutionActiveId;
    }

    public void setGradeNumber(int GradeNumber) {
        this.GradeNumber = GradeNumber;
    }

    public void setHDLX(int HDLX) {
        this.HDLX = HDLX;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTermBeginTime(String TermBeginTime) {
        this.TermBeginTime = TermBeginTime;
    }

    public void setTermEndTime(String TermEndTime) {
        this.TermEndTime = TermEndTime;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }
}
