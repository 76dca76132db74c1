/*
 * Holds one evaluation record for a student within a class analysis, built from JSON by Gson using
 * the serialized keys on its fields. Fields without an annotation, such as studentName,
 * studentPhoto, userName and PJCYDXLX, are read under their own field names, or else are set later
 * by callers through the setters. The class has no logic beyond objectFromData and plain
 * accessors.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class ClassAnalysisDetailBean {

    /**
     * Gson fills this list from "AttachList" or from either alternate key, "Attachments" or
     * "FjList", so one bean type can parse responses that use any of the three names; it stays
     * null when none is present.
     */
    @SerializedName(alternate = {"Attachments", "FjList"}, value = "AttachList")
    private List<Attachment> attachments;
    @SerializedName("ZBXS")
    private int indexClassify;
    @SerializedName("ZBId")
    private String indexId;
    @SerializedName("ZBMC")
    private String indexName;
    /**
     * Has no SerializedName, so the JSON key must be exactly "PJCYDXLX"; as an int it defaults to
     * 0 when absent.
     */
    private int PJCYDXLX;
    @SerializedName("FZBId")
    private String parentId;
    @SerializedName("FJZBMC")
    private String parentName;
    /**
     * Filled from the key "PJSJ" and kept as a raw string; no date parsing or format check happens
     * here.
     */
    @SerializedName("PJSJ")
    private String pjrq;
    @SerializedName("TWMS")
    private String remark;
    /**
     * Read from the key "DF" as a double; a missing key leaves 0.0, which cannot be told apart
     * from a real score of zero.
     */
    @SerializedName("DF")
    private double score;
    /**
     * Filled from "BPJDXID"; the name and photo fields below have no serialized key of their own.
     */
    @SerializedName("BPJDXID")
    private String studentId;
    private String studentName;
    private String studentPhoto;
    @SerializedName("PJR")
    private String userId;
    private String userName;

    /**
     * Creates a new Gson for each call; malformed JSON makes Gson throw rather than return a
     * partly filled bean.
     */
    public static ClassAnalysisDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, ClassAnalysisDetailBean.class);
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public int getIndexClassify() {
        return indexClassify;
    }

    public void setIndexClassify(int indexClassify) {
        this.indexClassify = indexClassify;
    }

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public int getPJCYDXLX() {
        return PJCYDXLX;
    }

    public void setPJCYDXLX(int PJCYDXLX) {
        this.PJCYDXLX = PJCYDXLX;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPjrq() {
        return pjrq;
    }

    public void setPjrq(String pjrq) {
        this.pjrq = pjrq;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentPhoto() {
        return studentPhoto;
    }

    public void setStudentPhoto(String studentPhoto) {
        this.studentPhoto = studentPhoto;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
