/*
 * Describes one school subject within a term, read from JSON by objectFromData or built directly,
 * and offered as a choice in pickers and popups by its id and name. gradeNumbers lists the grades
 * the subject applies to and is only filled through its setter or by JSON.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

import picker.PickerViewData;

/**
 * @desc: 科目
 */

public class CourseEntity implements PickerViewData,PopupData {
    /**
     * CourseId : 1116fb56-bd49-4e49-9c62-5f026a8f8055
     * CourseName : test1
     * key : 3010ee89-2538-4847-869a-93fd0435a72c
     * termId : 224cbf6a-26c4-400e-9d0e-8c1b62e6b7f1
     * schoolId : 225e9afc-15c6-4712-a5ae-553e01061b37
     */

    private String CourseId;
    /**
     * Gson has no SerializedName to go by, so it matches these keys by exact field name, such as
     * CourseId, CourseName and key.
     */
    private String CourseName;
    private String key;
    private String termId;
    private String schoolId;
    //适用的年级 , 如： 一年级（105e669b-7fa7-4e05-a085-60c3def15925），二年级（69b8519a-afc3-476b-99bf-b27d08a51362）
    private String gradeNumbers;


    public CourseEntity() {
    }

    /**
     * Leaves gradeNumbers null.
     */
    public CourseEntity(String courseId, String courseName, String key, String termId, String schoolId) {
        CourseId = courseId;
        CourseName = courseName;
        this.key = key;
        this.termId = termId;
        this.schoolId = schoolId;
    }

    /**
     * Parses one JSON object into a subject. Gson returns null for null input and throws
     * JsonSyntaxException on malformed text.
     */
    public static CourseEntity objectFromData(String str) {

        return new Gson().fromJson(str, CourseEntity.class);
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getGradeNumbers() {
        return gradeNumbers;
    }

    public String getKey() {
        return key;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public void setGradeNumbers(String gradeNumbers) {
        this.gradeNumbers = gradeNumbers;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    @Override
    public String getItemId() {
        return CourseId;
    }

    @Override
    public String getItemText() {
        return CourseName;
    }


    @Override
    public String getPickerViewText() {
        return CourseName;
    }
}
