/*
 * Term record with an XQId identifier and an int flag SFKF, which is 0 unless it is set.
 */
package com.albevik.growthcompass4.quarerix.bean;

/**
 * 成长报告学期
 *
 */

public class QuareRixTermBean {
    public int SFKF;
    public String XQId;

    public int getSFKF() {
        return SFKF;
    }

    public String getXQId() {
        return XQId;
    }

    public void setSFKF(int SFKF) {
        this.SFKF = SFKF;
    }

    public void setXQId(String XQId) {
        this.XQId = XQId;
    }
}
