/*
 * Holds one student's id, name, score, class, grade and photo, built from JSON by objectFromData,
 * and exposes the student name through the CellData interface. Gson maps keys by exact field name,
 * so the JSON must use StudentId, StudentName, Score and Photo but lowercase classId, gradeId and
 * clazzName.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;

import java.util.List;

import excel.CellData;

/**
 * <p>描述：兑换学生对象</p>
 */
public class ExchangeStudentBean implements CellData {
    /**
     * StudentId : string
     * StudentName : string
     * Score : 0.0
     */

    private String StudentId;
    private String StudentName;
    private double Score;
    private String classId;
    private String gradeId;
    private String clazzName;
    private String Photo;


    /**
     * Uses a new Gson per call: null or empty text gives null, missing keys leave fields null or
     * 0.0, and malformed text throws JsonSyntaxException.
     */
    public static ExchangeStudentBean objectFromData(String str) {
        return new Gson().fromJson(str, ExchangeStudentBean.class);
    }

    public String getClassId() {
        return classId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getPhoto() {
        return Photo;
    }

    public double getScore() {
        return Score;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setClassId(String classIds) {
        this.classId = classIds;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    /**
     * Returns StudentName as the cell text, which is null until the name is set or parsed.
     */
    @Override
    public String cellName() {
        return StudentName;
    }

    /**
     * Returns null rather than an empty list, so any code reading lables from this CellData must
     * handle null.
     */
    @Override
    public List lables() {
        return null;
    }
}
