/*
 * Holds a flat set of query values, six int and fourteen String, behind one getter and one setter
 * per field, with no logic between them. A caller fills the fields with setters and later reads
 * them back with getters. Nothing is checked, converted or derived on the way. The date and term
 * fields are plain strings, so their format is whatever the caller stores. Fields that are never
 * set read as 0 (int) or null (String), since Java's defaults apply.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class TotalFormRequest extends BaseBean {
    /**
     * The six int fields, this one among them, start at 0, so an unset value cannot be told apart
     * from an explicit 0.
     */
    private int CYLB;
    private int GLLX;
    /**
     * Both term fields begin with a capital letter, unlike most fields here; their setters take
     * lower-case parameters and assign without this.
     */
    private String TermBeginTime;
    private String TermEndTime;
    private int XZCYFS;
    private String bjid;
    private int bpjdxlx;
    private String courseId;
    /**
     * startDate and endDate are stored as given; no check keeps startDate before endDate or
     * matches them against the term fields.
     */
    private String endDate;
    private String hdid;
    private int hdlx;
    private String kcid;
    private String ssxn;
    private String ssxq;
    private String ssxx;
    private String startDate;
    private String xqid;
    private int xqlx;
    private String xxbm;
    private String zcid;

    public String getBjid() {
        return bjid;
    }

    public int getBpjdxlx() {
        return bpjdxlx;
    }

    public int getCYLB() {
        return CYLB;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getGLLX() {
        return GLLX;
    }

    public String getHdid() {
        return hdid;
    }

    public int getHdlx() {
        return hdlx;
    }

    public String getKcid() {
        return kcid;
    }

    public String getSsxn() {
        return ssxn;
    }

    public String getSsxq() {
        return ssxq;
    }

    public String getSsxx() {
        return ssxx;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTermBeginTime() {
        return TermBeginTime;
    }

    public String getTermEndTime() {
        return TermEndTime;
    }

    public int getXZCYFS() {
        return XZCYFS;
    }

    public String getXqid() {
        return xqid;
    }

    public int getXqlx() {
        return xqlx;
    }

    public String getXxbm() {
        return xxbm;
    }

    public String getZcid() {
        return zcid;
    }

    public void setBjid(String bjid) {
        this.bjid = bjid;
    }

    public void setBpjdxlx(int bpjdxlx) {
        this.bpjdxlx = bpjdxlx;
    }

    public void setCYLB(int CYLB) {
        this.CYLB = CYLB;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGLLX(int GLLX) {
        this.GLLX = GLLX;
    }

    public void setHdid(String hdid) {
        this.hdid = hdid;
    }

    public void setHdlx(int hdlx) {
        this.hdlx = hdlx;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    public void setSsxn(String ssxn) {
        this.ssxn = ssxn;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The parameter differs from the field only in case, so the bare name on the left refers to
     * the field TermBeginTime.
     */
    public void setTermBeginTime(String termBeginTime) {
        TermBeginTime = termBeginTime;
    }

    public void setTermEndTime(String termEndTime) {
        TermEndTime = termEndTime;
    }

    public void setXZCYFS(int XZCYFS) {
        this.XZCYFS = XZCYFS;
    }

    public void setXqid(String xqid) {
        this.xqid = xqid;
    }

    public void setXqlx(int xqlx) {
        this.xqlx = xqlx;
    }

    public void setXxbm(String xxbm) {
        this.xxbm = xxbm;
    }

    public void setZcid(String zcid) {
        this.zcid = zcid;
    }
}
