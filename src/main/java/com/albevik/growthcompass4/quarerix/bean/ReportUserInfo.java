/*
 * Mutable Parcelable identity of the student a report is about, passed between the growth report
 * screens under the key userInfo. QuareRixNewActivity may create it with only studentId and
 * termId. It then fills the name, photo, class id and class name later from a student lookup.
 * Other screens read termId and studentId to load their data, and any field may be null.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The student a growth report is about, passed between the report screens.
 */
public class ReportUserInfo implements Parcelable {
    private String studentId;
    private String studentName;
    private String studentPhoto;
    private String classId;
    private String clazzName;
    private String termId;

    public ReportUserInfo() {
    }

    /**
     * Six readString calls in writeToParcel order: student id, name, photo, class id, class name,
     * then term id.
     */
    protected ReportUserInfo(Parcel in) {
        studentId = in.readString();
        studentName = in.readString();
        studentPhoto = in.readString();
        classId = in.readString();
        clazzName = in.readString();
        termId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentId);
        dest.writeString(studentName);
        dest.writeString(studentPhoto);
        dest.writeString(classId);
        dest.writeString(clazzName);
        dest.writeString(termId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportUserInfo> CREATOR = new Creator<ReportUserInfo>() {
        @Override
        public ReportUserInfo createFromParcel(Parcel in) {
            return new ReportUserInfo(in);
        }

        @Override
        public ReportUserInfo[] newArray(int size) {
            return new ReportUserInfo[size];
        }
    };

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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * When QuareRixNewActivity fills it, clazzName is the organization name found for classId, or
     * null if none is found.
     */
    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
