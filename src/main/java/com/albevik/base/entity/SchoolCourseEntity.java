/*
 * Holds one school course and offers it to popup lists through PopupData, with Id as the item id
 * and Name as the label. Gson fills it from JSON via objectFromData. No field carries
 * @SerializedName, so each JSON key must match the field name exactly, including case, such as BM
 * or XKZF. The eleven-argument constructor sets every field directly, for callers that build
 * courses without JSON.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class SchoolCourseEntity implements PopupData {
    /**
     * Name : string
     * XKZF : 0
     * XD : 0
     */

    private String Id;
    private String BM;
    private String Name;
    private int XKZF;
    private int XD;
    /**
     * This field is public, unlike its neighbours, but Gson still maps it from the key schoolId.
     */
    public String schoolId;
    private int LRFS;

    public int getLRFS() {
        return LRFS;
    }

    public void setLRFS(int LRFS) {
        this.LRFS = LRFS;
    }

    public String getBM() {
        return BM;
    }

    public String getGLDJ() {
        return GLDJ;
    }

    public String getGradeStr() {
        return GradeStr;
    }

    public void setBM(String BM) {
        this.BM = BM;
    }

    public void setGLDJ(String GLDJ) {
        this.GLDJ = GLDJ;
    }

    public void setGradeStr(String gradeStr) {
        GradeStr = gradeStr;
    }

    private String GLDJ;
    private String GradeStr;
    private int KCLX;

    public int getKCLX() {
        return KCLX;
    }

    public void setKCLX(int KCLX) {
        this.KCLX = KCLX;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public int getXD() {
        return XD;
    }

    public int getXKZF() {
        return XKZF;
    }

    /**
     * Returns null for a null or empty string and throws on malformed JSON. Missing int keys stay
     * 0 and missing string keys stay null.
     */
    public static SchoolCourseEntity objectFromData(String str) {

        return new Gson().fromJson(str, SchoolCourseEntity.class);
    }

    public int getZSFS() {
        return ZSFS;
    }

    public void setZSFS(int ZSFS) {
        this.ZSFS = ZSFS;
    }

    /**
     * 知识解析
     */
    private int ZSFS;

    public SchoolCourseEntity() {
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setXD(int XD) {
        this.XD = XD;
    }

    public void setXKZF(int XKZF) {
        this.XKZF = XKZF;
    }

    /**
     * Assigns all eleven fields, including schoolId, which is the last parameter even though it
     * sits mid-way among the field declarations.
     */
    public SchoolCourseEntity(String id, String BM, String name,
                              int XKZF, int XD, int LRFS, int ZSFS,
                              String GLDJ, String GradeStr, int KCLX, String schoolId) {
        Id = id;
        this.BM = BM;
        Name = name;
        this.XKZF = XKZF;
        this.XD = XD;
        this.LRFS = LRFS;
        this.ZSFS = ZSFS;
        this.GLDJ = GLDJ;
        this.GradeStr = GradeStr;
        this.KCLX = KCLX;
        this.schoolId = schoolId;
    }

    /**
     * Because this returns Id, a course parsed without an Id key gives the popup a null item id.
     */
    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return Name;
    }
}
