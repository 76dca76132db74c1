/*
 * Holds one class's row in a class analysis, filled from JSON by Gson through the serialized names
 * on its fields, and exposed as a CellData row whose cell name is the class name. setStar sets
 * isStar and also sets isStarResult to "是" or "否", the Chinese for yes and no, which keeps the two
 * fields in step only when that setter is used.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import excel.CellData;

public class ClassAnalysisDataBean implements CellData {

    /**
     * Has no SerializedName, so Gson reads it from the JSON key "gradeNum"; it stays 0 when the
     * key is absent.
     */
    private int gradeNum;

    @SerializedName("BJMC")
    private String className;
    @SerializedName("ZF")
    private double score;
    @SerializedName("XH")
    private int order;
    @SerializedName("Id")
    private String id;
    @SerializedName("BJId")
    private String classId;
    /**
     * Gson writes fields directly and does not call setStar, so after parsing isStarResult is
     * whatever the JSON held under "isStarResult", or null.
     */
    public boolean isStar;
    public String isStarResult;

    /**
     * Creates a new Gson for each call; malformed JSON makes Gson throw instead of returning a
     * partial object.
     */
    public static ClassAnalysisDataBean objectFromData(String str) {

        return new Gson().fromJson(str, ClassAnalysisDataBean.class);
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        // Example: setStar(true) stores true and "是", setStar(false) stores false and "否".
        isStar = star;
        isStarResult = isStar ? "是" : "否";
    }

    public String getIsStarResult() {
        return isStarResult;
    }

    public void setIsStarResult(String isStarResult) {
        this.isStarResult = isStarResult;
    }

    @Override
    public String cellName() {
        return className;
    }

    @Override
    public List lables() {
        // Returns null, so any code reading the labels must handle null.
        return null;
    }
}
