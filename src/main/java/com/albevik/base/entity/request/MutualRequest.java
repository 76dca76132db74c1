/*
 * A request holder extending BaseBean whose public fields are filled before a call. TermType is an
 * int that stays 0 unless set.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Mutual-evaluation members of an activity stage (JDId) for an evaluator (PJR).
 */
public class MutualRequest extends BaseBean {
    public String EvaId;
    public String TermYear;
    public int TermType;
    public String JDId;
    public String PJR;

    public String getEvaId() {
        return EvaId;
    }

    public void setEvaId(String evaId) {
        this.EvaId = evaId;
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

    /**
     * JDId and PJR have setters but no getters, so code that reads them must use the public fields
     * directly.
     */
    public void setJDId(String jDId) {
        this.JDId = jDId;
    }

    public void setPJR(String pJR) {
        this.PJR = pJR;
    }
}
