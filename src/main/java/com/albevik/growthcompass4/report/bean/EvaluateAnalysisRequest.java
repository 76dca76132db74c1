/*
 * Carries the filter parameters for an evaluation analysis request as private fields with plain
 * accessors, extending BaseBean. No method checks or converts values: dates stay strings, ids stay
 * strings, and each numeric field is an int that defaults to 0. Callers set only the fields their
 * query needs and leave the rest as null or 0.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class EvaluateAnalysisRequest extends BaseBean {

    /**
     * String fields start as null, so an unset id stays null rather than becoming an empty string.
     */
    private String hdId ;

    private String ssxn;

    private String ssxx;

    /**
     * 课程的id,
     */
    private String xkId;

    /**
     * 班级id
     */
    private String bjId;

    /**
     * The int fields sslx, nj, sfwc, xqlx, pjlx, sfczkc and dxlx all default to 0, so leaving one
     * unset looks the same as setting it to 0.
     */
    private int sslx;

    private int nj;

    private int sfwc;

    /**
     * 学期Id
     */
    private String xqId;

    /**
     * 开始时间
     */
    private String startDate;

    private int xqlx;

    private int pjlx;

    /**
     * 结束时间
     */
    private String endDate;

    private int sfczkc;

    /**
     * Held only as an int; this class places no limit on which values it may take.
     */
    private int dxlx;

    /**
     * 班级id
     */
    private String bjid;
    /**
     * Its accessors are getZCId and setZCId, which keep the uppercase spelling of the field.
     */
    private String ZCId;

    /**
     * 年级id
     */
    private String njId;

    /**
     * 阶段id
     */
    private String jdId;

    private String cztxid;

    private String txid;

    private String taskid;

    private String zid;

    /**
     * Private, with no getter or setter anywhere in this class.
     */
    private String kcmc;

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public String getSsxn() {
        return ssxn;
    }

    public void setSsxn(String ssxn) {
        this.ssxn = ssxn;
    }

    public String getSsxx() {
        return ssxx;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public String getXkId() {
        return xkId;
    }

    public void setXkId(String xkId) {
        this.xkId = xkId;
    }

    public String getBjId() {
        return bjId;
    }

    public void setBjId(String bjId) {
        this.bjId = bjId;
    }

    public int getSslx() {
        return sslx;
    }

    public void setSslx(int sslx) {
        this.sslx = sslx;
    }

    public int getNj() {
        return nj;
    }

    public void setNj(int nj) {
        this.nj = nj;
    }

    public int getSfwc() {
        return sfwc;
    }

    public void setSfwc(int sfwc) {
        this.sfwc = sfwc;
    }

    public String getXqId() {
        return xqId;
    }

    public void setXqId(String xqId) {
        this.xqId = xqId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getXqlx() {
        return xqlx;
    }

    public void setXqlx(int xqlx) {
        this.xqlx = xqlx;
    }

    public int getPjlx() {
        return pjlx;
    }

    public void setPjlx(int pjlx) {
        this.pjlx = pjlx;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getSfczkc() {
        return sfczkc;
    }

    public void setSfczkc(int sfczkc) {
        this.sfczkc = sfczkc;
    }

    public int getDxlx() {
        return dxlx;
    }

    public void setDxlx(int dxlx) {
        this.dxlx = dxlx;
    }

    public String getZCId() {
        return ZCId;
    }

    /**
     * Stores the value as given, with no check; null is accepted.
     */
    public void setZCId(String ZCId) {
        this.ZCId = ZCId;
    }

    public String getBjid() {
        return bjid;
    }

    /**
     * Writes only bjid; bjId keeps its own value.
     */
    public void setBjid(String bjid) {
        this.bjid = bjid;
    }

    public String getNjId() {
        return njId;
    }

    public void setNjId(String njId) {
        this.njId = njId;
    }

    public String getJdId() {
        return jdId;
    }

    public void setJdId(String jdId) {
        this.jdId = jdId;
    }

    public String getCztxid() {
        return cztxid;
    }

    public void setCztxid(String cztxid) {
        this.cztxid = cztxid;
    }

    public String getTxid() {
        return txid;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getZid() {
        return zid;
    }

    /**
     * Stores the value as given, with no check; null is accepted.
     */
    public void setZid(String zid) {
        this.zid = zid;
    }
}
