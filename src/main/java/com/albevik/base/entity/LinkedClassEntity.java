/*
 * Links a user and a term to one teacher class id and a list of lecturer class ids. Both the
 * constructor and the setters store exactly what they are given, with no validation.
 */
package com.albevik.base.entity;

import java.util.List;

public class LinkedClassEntity {
    private String teacherClass;
    /**
     * The list reference is stored and returned as is, so edits made through the caller's list
     * show up here and the other way round; it is null after the empty constructor.
     */
    private List<String> lecturerClass;
    private String userId;
    private String termId;

    public LinkedClassEntity(String teacherClass, List<String> lecturerClass, String userId, String termId) {
        this.teacherClass = teacherClass;
        this.lecturerClass = lecturerClass;
        this.userId = userId;
        this.termId = termId;
    }

    public LinkedClassEntity() {
    }

    public String getTeacherClass() {
        return this.teacherClass;
    }

    public void setTeacherClass(String teacherClass) {
        this.teacherClass = teacherClass;
    }

    public List<String> getLecturerClass() {
        return this.lecturerClass;
    }

    public void setLecturerClass(List<String> lecturerClass) {
        this.lecturerClass = lecturerClass;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTermId() {
        return this.termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
