/*
 * Holds nine query values, three int and six String, as public fields that also have a getter and
 * a setter each, so callers may use either route and both reach the same storage. Nothing is
 * validated: StartDate and EndDate are plain strings, and the int fields read 0 until set.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class TotalScoreNewRequest extends BaseBean {

    public int BPJDXLX;
    public String BPJDXXM;
    public String CourseId;
    public String EndDate;
    public String EvaId;
    public int EvaType;
    public String StartDate;
    public int TermType;
    public String TermYear;

    public int getBPJDXLX() {
        return BPJDXLX;
    }

    public String getBPJDXXM() {
        return BPJDXXM;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEvaId() {
        return EvaId;
    }

    public int getEvaType() {
        return EvaType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setBPJDXLX(int BPJDXLX) {
        this.BPJDXLX = BPJDXLX;
    }

    public void setBPJDXXM(String BPJDXXM) {
        this.BPJDXXM = BPJDXXM;
    }

    /**
     * Parameters share the field names exactly, so each setter needs this. to assign the field
     * rather than the parameter to itself.
     */
    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setEvaId(String EvaId) {
        this.EvaId = EvaId;
    }

    public void setEvaType(int EvaType) {
        this.EvaType = EvaType;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }
}
