/*
 * Request body for counting a user's evaluations: callers fill the public fields through the
 * setters, and the class has no logic of its own. Unset fields keep Java defaults, null for
 * strings and 0 for the ints EvaType, TermType, Week and VerifyType. A caller that forgets a
 * setter therefore sends 0, which cannot be told apart from a 0 that was set on purpose.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Counts the evaluations a user made in an activity, in a term and week; SSZZJG is
 * the organisation.
 */
public class EvaluateCountRequest extends BaseBean {
    public String EvaltionId;
    public String UserId;
    public int EvaType;
    public String SchoolId;
    /**
     * SchoolCode sits beside SchoolId, and neither is derived from the other, so a caller may need
     * to set both.
     */
    public String SchoolCode;
    public String TermId;
    /**
     * TermYear is text and TermType a number beside TermId; nothing here checks that the three
     * agree.
     */
    public String TermYear;
    public int TermType;
    public String SSZZJG;
    public String CourseId;
    /**
     * Week is a number and WeekEndTime is text; nothing checks that they match, so callers should
     * set them together.
     */
    public int Week;
    public String WeekEndTime;
    public int VerifyType;

    public String getEvaltionId() {
        return EvaltionId;
    }

    public void setEvaltionId(String evaltionId) {
        this.EvaltionId = evaltionId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getEvaType() {
        return EvaType;
    }

    public void setEvaType(int evaType) {
        this.EvaType = evaType;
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

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        this.TermId = termId;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setTermYear(String termYear) {
        this.TermYear = termYear;
    }

    public int getTermType() {
        return TermType;
    }

    public void setTermType(int termType) {
        this.TermType = termType;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public void setSSZZJG(String sSZZJG) {
        this.SSZZJG = sSZZJG;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        this.CourseId = courseId;
    }

    public int getWeek() {
        return Week;
    }

    public void setWeek(int week) {
        this.Week = week;
    }

    public String getWeekEndTime() {
        return WeekEndTime;
    }

    public void setWeekEndTime(String weekEndTime) {
        this.WeekEndTime = weekEndTime;
    }

    public int getVerifyType() {
        return VerifyType;
    }

    public void setVerifyType(int verifyType) {
        this.VerifyType = verifyType;
    }
}
