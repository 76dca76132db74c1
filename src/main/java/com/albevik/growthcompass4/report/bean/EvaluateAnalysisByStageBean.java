/*
 * Holds one class and course row of a stage evaluation analysis, parsed by Gson through the
 * serialized keys and shown as a CellData row named by the class name. setIsFinished also derives
 * the display text finishStaus, "是" or "否", the Chinese for yes and no, from the numeric flag.
 * Detailed holds the row's breakdown as a list of EvaluateAnalysisByStageInfo.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import excel.CellData;

public class EvaluateAnalysisByStageBean implements CellData {

    @SerializedName("BJMC")
    private String className;
    @SerializedName("BJID")
    private String classId;
    /**
     * notEvaCount and evaCount come from "WPS" and "YPS" and default to 0 when those keys are
     * missing.
     */
    @SerializedName("WPS")
    private int notEvaCount;
    @SerializedName("YPS")
    private int evaCount;
    /**
     * Gson writes this field directly without calling setIsFinished, so finishStaus is not derived
     * during parsing and stays null unless the JSON holds "finishStaus" or the setter is called
     * later.
     */
    @SerializedName("SFWC")
    private int isFinished;
    @SerializedName("XKID")
    private String courseId;
    @SerializedName("XKMC")
    private String courseName;

    /**
     * Has no SerializedName, so Gson reads it from the key "Detailed", which matches the field's
     * capitalised name; it stays null when the key is absent.
     */
    private List<EvaluateAnalysisByStageInfo> Detailed;

    /**
     * order and finishStaus have no serialized keys, so they are filled only from keys that match
     * their field names, or by callers.
     */
    private int order;

    private String finishStaus;

    public String getFinishStaus() {
        return finishStaus;
    }

    public void setFinishStaus(String finishStaus) {
        this.finishStaus = finishStaus;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getNotEvaCount() {
        return notEvaCount;
    }

    public void setNotEvaCount(int notEvaCount) {
        this.notEvaCount = notEvaCount;
    }

    public int getEvaCount() {
        return evaCount;
    }

    public void setEvaCount(int evaCount) {
        this.evaCount = evaCount;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
        // Only 1 counts as finished: setIsFinished(1) stores "是", while 0, 2 or any other value
        // stores "否".
        setFinishStaus(isFinished==1?"是":"否");
    }

    public List<EvaluateAnalysisByStageInfo> getDetailed() {
        return Detailed;
    }

    public void setDetailed(List<EvaluateAnalysisByStageInfo> detailed) {
        Detailed = detailed;
    }

    @Override
    public String cellName() {
        // Returns the class name, which can be null when "BJMC" was missing from the JSON.
        return className;
    }

    @Override
    public List lables() {
        // Returns null, so any code reading the labels must handle null.
        return null;
    }
}
