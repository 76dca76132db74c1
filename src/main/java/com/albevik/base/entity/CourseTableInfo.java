/*
 * Holds one course-table cell read from JSON through Gson. It carries class, course, teacher and
 * schedule fields, and hands the course name to picker views and popups through the PickerViewData
 * and PopupData methods. The JSON keys XQJ and JC fill week and num, so the JSON and the getters
 * use different names for the same values. Because it is Serializable, instances can also travel
 * through Java serialization.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import picker.PickerViewData;

public class CourseTableInfo implements PickerViewData, PopupData, Serializable {

    /**
     * If this number changes, Java serialization rejects data written under the old value and
     * throws InvalidClassException on read.
     */
    private static final long serialVersionUID = 3884590391100465447L;

    private String ClassId;
    private String ClassName;
    private String CourseId;
    private String CourseName;
    private String CourseCode;
    public String TeacherId;
    public String TeacherName;
    public int gender;
    public String photo;
    /**
     * The annotation repeats the field name, so the JSON key stays KKLX even if the field is
     * renamed.
     */
    @SerializedName("KKLX")
    private int KKLX;
    /**
     * The JSON key XQJ lands here, and getWeek and setWeek expose it under the name week.
     */
    @SerializedName("XQJ")
    private int week;
    /**
     * The JSON key JC lands here, and getNum and setNum expose it.
     */
    @SerializedName("JC")
    private int num;

    public List<String> teacherNames;
    public List<String> teacherIds;

    public List<String> getTeacherNames() {
        return teacherNames;
    }

    public void setTeacherNames(List<String> teacherNames) {
        this.teacherNames = teacherNames;
    }

    public List<String> getTeacherIds() {
        return teacherIds;
    }

    public void setTeacherIds(List<String> teacherIds) {
        this.teacherIds = teacherIds;
    }

    /**
     * Builds a new Gson on each call. Keys missing from str leave their fields at null or 0.
     * Malformed JSON makes Gson throw JsonSyntaxException, and a null str yields null.
     */
    public static CourseTableInfo objectFromData(String str) {

        return new Gson().fromJson(str, CourseTableInfo.class);
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String CourseCode) {
        this.CourseCode = CourseCode;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public int getKKLX() {
        return KKLX;
    }

    public void setKKLX(int KKLX) {
        this.KKLX = KKLX;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int XQJ) {
        this.week = XQJ;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int JC) {
        this.num = JC;
    }

    /**
     * The text includes only class, course, KKLX, week, num and TeacherId. It leaves out the
     * teacher name, photo, gender, course code and the teacher lists.
     */
    @Override
    public String toString() {
        return "CourseTableInfo{" +
                "ClassId='" + ClassId + '\'' +
                ", ClassName='" + ClassName + '\'' +
                ", CourseId='" + CourseId + '\'' +
                ", CourseName='" + CourseName + '\'' +
                ", KKLX=" + KKLX +
                ", week=" + week +
                ", num=" + num +
                ", TeacherId='" + TeacherId + '\'' +
                '}';
    }

    /**
     * True only when both ClassName and CourseName are null or empty. For example, ClassName ""
     * with CourseName "Math" returns false, because the course name is set.
     */
    public boolean isEmtity() {
        return TextUtils.isEmpty(ClassName) && TextUtils.isEmpty(CourseName);
    }

    /**
     * Unlike getItemText, this maps a null or empty CourseName to "", so the picker never receives
     * null.
     */
    @Override
    public String getPickerViewText() {
        return TextUtils.isEmpty(CourseName) ? "" : CourseName;
    }

    /**
     * Always returns null, so this type gives popup users no item id.
     */
    @Override
    public String getItemId() {
        return null;
    }

    /**
     * Returns CourseName unchanged, including null.
     */
    @Override
    public String getItemText() {
        return CourseName;
    }
}
