package com.albevik.base.entity;

/**
 * School award settings query: SSXX is the school, HQLB the award category type.
 */
public class AwardCacheRequest extends BaseBean {
    public String SSXX;
    public int HQLB;

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String sSXX) {
        this.SSXX = sSXX;
    }

    public int getHQLB() {
        return HQLB;
    }

    public void setHQLB(int hQLB) {
        this.HQLB = hQLB;
    }
}
