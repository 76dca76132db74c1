package com.albevik.base.entity.quarerix;

import com.albevik.base.entity.BaseBean;

/**
 * The growth-report template of a school (SSXX) and term (XQID).
 */
public class QuareRixTemplateRequest extends BaseBean {
    public String SSXX;
    public String XQID;

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String sSXX) {
        this.SSXX = sSXX;
    }

    public String getXQID() {
        return XQID;
    }

    public void setXQID(String xQID) {
        this.XQID = xQID;
    }
}
