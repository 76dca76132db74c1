/*
 * Groups four string ids, for class, course, user and term, into one record. Nothing here checks
 * them, so any may be null after the empty constructor.
 */
package com.albevik.base.entity;

public class ClassAndCourseEntity {
    private String classId;
    private String courseId;
    private String userId;
    private String termId;

    /**
     * Takes the ids in the order class, course, user, term; swapping two of these string arguments
     * still compiles.
     */
    public ClassAndCourseEntity(String classId, String courseId, String userId, String termId) {
        this.classId = classId;
        this.courseId = courseId;
        this.userId = userId;
        this.termId = termId;
    }

    public ClassAndCourseEntity() {
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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
