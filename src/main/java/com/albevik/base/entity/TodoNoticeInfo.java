package com.albevik.base.entity;

public class TodoNoticeInfo {
    private String id;
    private String title;
    /**
     * Text, not a date type, so no format is parsed or enforced here.
     */
    private String time;
    private String studentId;

    public TodoNoticeInfo(String id, String title, String time, String studentId) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.studentId = studentId;
    }

    public TodoNoticeInfo() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
