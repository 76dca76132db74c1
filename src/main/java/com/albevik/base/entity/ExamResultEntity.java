/*
 * Holds one course score of one student in one exam, with its school and term; the score is kept
 * as text. initId derives the row id from the exam, student and course ids, so those three must be
 * set before it is called.
 */
package com.albevik.base.entity;

public class ExamResultEntity {
    private String id;
    private String courseId;
    private String courseName;
    private String score;
    private String schoolId;
    private String termId;
    private String studentId;
    private String examId;

    /**
     * Stores id exactly as passed; it does not call initId, so no derived id is produced here.
     */
    public ExamResultEntity(String id, String courseId, String courseName, String score, String schoolId, String termId, String studentId, String examId) {
        this.id = id;
        this.courseId = courseId;
        this.courseName = courseName;
        this.score = score;
        this.schoolId = schoolId;
        this.termId = termId;
        this.studentId = studentId;
        this.examId = examId;
    }

    public ExamResultEntity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTermId() {
        return this.termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getExamId() {
        return this.examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    /** One row per exam, student and course. */
    public void initId() {
        // For examId "E1", studentId "S2" and courseId "C3" this gives "E1-S2-C3". A null part is
        // written as the text "null". Later changes to those three fields do not update id until
        // initId runs again.
        this.id = examId + "-" + studentId + "-" + courseId;
    }
}
