/*
 * A plain request holder that extends BaseBean and keeps its data in public fields. Each field has
 * a getter and setter that read or assign it directly, with no checks or conversion. Callers fill
 * it through either route before passing it on. Nothing here orders the calls or ties one field to
 * another.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Members of an activity with their evaluation state. SSZZJG is the organisation,
 * JDId the stage, HDLX the activity mode and JDPJXZLX the stage limit type.
 */
public class EvaluateMemberRequest extends BaseBean {
    public String EvaltionId;
    public String UserId;
    /**
     * The int fields stay 0 and the String fields stay null until assigned. No constructor is
     * declared, and the setters and direct field access are the only writers.
     */
    public int GetDataType;
    public int EvaType;
    public String SchoolId;
    public String TermId;
    public String TermYear;
    public int TermType;
    public String SchoolCode;
    public String CourseId;
    public String SSZZJG;
    public String JDId;
    public int HDLX;
    public int JDPJXZLX;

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

    /**
     * The getter name repeats the word because the field itself begins with Get. Bean
     * introspection reads this pair as a property called getDataType.
     */
    public int getGetDataType() {
        return GetDataType;
    }

    public void setGetDataType(int getDataType) {
        this.GetDataType = getDataType;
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

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.SchoolCode = schoolCode;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        this.CourseId = courseId;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public void setSSZZJG(String sSZZJG) {
        this.SSZZJG = sSZZJG;
    }

    public String getJDId() {
        return JDId;
    }

    public void setJDId(String jDId) {
        this.JDId = jDId;
    }

    public int getHDLX() {
        return HDLX;
    }

    public void setHDLX(int hDLX) {
        this.HDLX = hDLX;
    }

    public int getJDPJXZLX() {
        return JDPJXZLX;
    }

    public void setJDPJXZLX(int jDPJXZLX) {
        this.JDPJXZLX = jDPJXZLX;
    }
}
