package com.albevik.base.entity;

/**
 * A growth label of a student: MC is its name, CJSJ when it was given.
 */
public class GrowthLableBean {
    public String MC;
    public String CJSJ;

    public String getMC() {
        return MC;
    }

    public String getCJSJ() {
        return CJSJ;
    }
}
