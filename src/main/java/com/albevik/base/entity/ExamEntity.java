/*
 * Describes one exam as Gson builds it from JSON, with short server keys mapped onto readable
 * fields. schoolId and termId carry no annotation, so they are set through the constructor or
 * setters. isEntryEnd decides whether score entry has closed by comparing endTime with a
 * current-time string through TimeUtils.compareTime and DateFormatHelper.dateFormat.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import app.common.DateFormatHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 考试实体
 */
public class ExamEntity{
    @SerializedName("Id")
    private String id; //考试编号
    /**
     * Gson fills this from the key "ZSFW".
     */
    @SerializedName("ZSFW")
    private int dataType;
    @SerializedName("LRJSSJ")
    private String endTime; //录入结束时间
    @SerializedName("KSMC")
    private String examName;
    @SerializedName("GradeCourse")
    private List<ExamGradeInfo> gradeCourse; //考试详情
    private String schoolId; //选择学校id
    private String termId;//选择学期id

    public ExamEntity(){

    }

    /**
     * Stores the given list reference as it is, so later changes to the caller's list show up in
     * this object.
     */
    public ExamEntity(String id, String endTime, String examName, int dataType, List<ExamGradeInfo> gradeCourse, String schoolId, String termId) {
        this.id = id;
        this.endTime = endTime;
        this.examName = examName;
        this.dataType = dataType;
        this.gradeCourse = gradeCourse;
        this.schoolId = schoolId;
        this.termId = termId;
    }

    /**
     * Builds a new Gson on each call; null or empty input gives null, and malformed JSON throws.
     */
    public static ExamEntity objectFromData(String str) {

        return new Gson().fromJson(str, ExamEntity.class);
    }

    public int getDataType() {
        return dataType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamName() {
        return examName;
    }

    public List<ExamGradeInfo> getGradeCourse() {
        return gradeCourse;
    }

    public String getId() {
        return id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    /**
     * Uses DateFormatHelper.currentTime() as the comparison point.
     */
    public Boolean isEntryEnd() {
        return isEntryEnd(DateFormatHelper.currentTime());
    }

    /**
     * Returns false without comparing when currentTime is null or empty. Otherwise it returns true
     * when TimeUtils.compareTime(endTime, currentTime, DateFormatHelper.dateFormat) gives 0 or
     * less, and false for 1 or more. Although the return type is a boxed Boolean, this method
     * never returns null.
     */
    public Boolean isEntryEnd(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) {
            return false;
        } else {
            return TimeUtils.compareTime(this.endTime, currentTime, DateFormatHelper.dateFormat) < 1;
        }
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setGradeCourse(List<ExamGradeInfo> gradeCourse) {
        this.gradeCourse = gradeCourse;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
