/*
 * Carries the parameters of a custom personal report request as public fields with matching
 * accessors, on top of whatever BaseBean provides. Fields can be set either directly or through
 * the setters, since both reach the same public fields. SFKFHD can be set from a boolean, stored
 * as 1 or 0, or from a raw int.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class CustomPersonalReportRequest extends BaseBean {

    /**
     * String fields start as null and int fields as 0 until a caller sets them, so an unset int
     * cannot be told apart from an explicit 0.
     */
    public String  HDId ;
    /**
     * 一级指标ID
     */
    public String  FZBId ;
    public int HDXS;
    public int HDLX;

    /**
     * 指标类型
     */
    public int IndexClassify;

    public String XSId;

    public String ZHDId;

    public int EvaluatedObject;

    public int XQLX;

    public String getHDId() {
        return HDId;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public String getFZBId() {
        return FZBId;
    }

    public void setFZBId(String FZBId) {
        this.FZBId = FZBId;
    }

    public int getHDXS() {
        return HDXS;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public int getHDLX() {
        return HDLX;
    }

    public void setHDLX(int HDLX) {
        this.HDLX = HDLX;
    }

    public int getIndexClassify() {
        return IndexClassify;
    }

    public void setIndexClassify(int indexClassify) {
        IndexClassify = indexClassify;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public void setEvaluatedObject(int evaluatedObject) {
        EvaluatedObject = evaluatedObject;
    }

    /**
     * Returns the stored int, so a value set through the int setter comes back unchanged even when
     * it is neither 0 nor 1.
     */
    public int getSFKFHD() {
        return SFKFHD;
    }

    /**
     * This field is declared between methods; Java allows that, so where a field sits has no
     * effect on its use.
     */
    public int SFKFHD ;

    public void setSFKFHD(boolean sfkfhd) {
        // Example: setSFKFHD(true) stores 1 and setSFKFHD(false) stores 0.
        SFKFHD = sfkfhd?1:0;
    }

    public void setSFKFHD(int sfkfhd) {
        // Stores the value as given, with no range check, so for example 5 is kept as 5.
        SFKFHD = sfkfhd;
    }

    public String getSSXN() {
        return SSXN;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }
    /**
     * SSXN and SSXX are declared after their accessors, which does not change anything about how
     * they are used.
     */
    public String SSXN;

    /**
     * Unlike most fields here, classId is lowercase; its accessors are getClassId and setClassId.
     */
    public String classId;
    public String SSXX;
    public String XXBM;
    public String KCId;
    public String JDId;



    public int getXQLX() {
        return XQLX;
    }

    public String getZHDId() {
        return ZHDId;
    }

    public void setZHDId(String ZHDId) {
        this.ZHDId = ZHDId;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getXXBM() {
        return XXBM;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }

    public String getKCId() {
        return KCId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public String getJDId() {
        return JDId;
    }

    public void setJDId(String JDId) {
        this.JDId = JDId;
    }
}
