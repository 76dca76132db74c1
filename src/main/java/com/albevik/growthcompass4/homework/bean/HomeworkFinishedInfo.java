package com.albevik.growthcompass4.homework.bean;

/**
 * A student's (XSId, xsxm, photo zp) state on a homework: zywcqk 1 not done, 2 done, 3 graded
 * (dj); wcrq is when it was handed in.
 */
public class HomeworkFinishedInfo {
    private String XSId;
    private String xsxm;
    private String zp;
    private String wcrq;
    private int zywcqk;
    private String dj;

    public String getXSId() {
        return XSId;
    }

    public String getXsxm() {
        return xsxm;
    }

    public String getZp() {
        return zp;
    }

    public String getWcrq() {
        return wcrq;
    }

    public int getZywcqk() {
        return zywcqk;
    }

    public String getDj() {
        return dj;
    }
}
