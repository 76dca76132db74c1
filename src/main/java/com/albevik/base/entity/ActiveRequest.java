/*
 * Carries the parameters of an evaluation-activity query as public fields, each also reachable
 * through a getter and setter that read or write the field directly. Fields left unset stay null
 * for the strings and the list and 0 for UserType and GradeNumber, so a request filled for one
 * form of query leaves the other fields at these defaults.
 */
package com.albevik.base.entity;

import java.util.List;

/**
 * Query for evaluation activities: by id, by id list (EvaIds) or by department code (BM).
 */
public class ActiveRequest extends BaseBean {
    public String EvalutionActiveId;
    public String TermId;
    public String UserId;
    public int UserType;
    public String TermBeginTime;
    public String TermEndTime;
    public int GradeNumber;
    public String SchoolId;
    /**
     * Held by reference: setEvaIds keeps the caller's list, so edits to that list after the call
     * change this request.
     */
    public List<String> EvaIds;
    public String BM;
    public String SSXX;

    public String getEvalutionActiveId() {
        return EvalutionActiveId;
    }

    public void setEvalutionActiveId(String evalutionActiveId) {
        this.EvalutionActiveId = evalutionActiveId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        this.TermId = termId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        this.UserType = userType;
    }

    public String getTermBeginTime() {
        return TermBeginTime;
    }

    public void setTermBeginTime(String termBeginTime) {
        this.TermBeginTime = termBeginTime;
    }

    public String getTermEndTime() {
        return TermEndTime;
    }

    public void setTermEndTime(String termEndTime) {
        this.TermEndTime = termEndTime;
    }

    public int getGradeNumber() {
        return GradeNumber;
    }

    /**
     * The value is stored as given; any int, negatives included, is accepted.
     */
    public void setGradeNumber(int gradeNumber) {
        this.GradeNumber = gradeNumber;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public List<String> getEvaIds() {
        return EvaIds;
    }

    public void setEvaIds(List<String> evaIds) {
        this.EvaIds = evaIds;
    }

    public String getBM() {
        return BM;
    }

    public void setBM(String bM) {
        this.BM = bM;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String sSXX) {
        this.SSXX = sSXX;
    }
}
