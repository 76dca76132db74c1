package com.albevik.base.entity;

public class TodoHomeworkInfo {
    private String ZYId;
    private String name;
    /**
     * Begin and end are plain strings, so nothing here parses them or checks that the end comes
     * after the begin.
     */
    private String beginTime;
    private String endTime;
    private String studentId;

    public TodoHomeworkInfo(String ZYId, String name, String beginTime, String endTime, String studentId) {
        this.ZYId = ZYId;
        this.name = name;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.studentId = studentId;
    }

    public TodoHomeworkInfo() {
    }

    public String getZYId() {
        return this.ZYId;
    }

    public void setZYId(String ZYId) {
        this.ZYId = ZYId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
