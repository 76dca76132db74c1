/*
 * Request body for an elective query. It holds a term id, start and end times as strings, a term
 * type and a term year in public fields named exactly as the keys listed in the comment above
 * them.
 */
package com.albevik.base.entity;

public class SchoolElectiveRequest extends BaseBean {
    /**
     * TermId : string
     * BTime : string
     * ETime : string
     * TermType: 1
     * TermYear: string
     */

    public String TermId;
    public String BTime;
    public String ETime;
    /**
     * This is a primitive int, so it is 0 until set, while the string fields start as null.
     */
    public int TermType;
    public String TermYear;

    public String getBTime() {
        return BTime;
    }

    public String getETime() {
        return ETime;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setBTime(String BTime) {
        this.BTime = BTime;
    }

    public void setETime(String ETime) {
        this.ETime = ETime;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }
}
