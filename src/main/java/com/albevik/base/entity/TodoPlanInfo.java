package com.albevik.base.entity;

public class TodoPlanInfo {
    private String id;
    private String name;
    /**
     * Both times are strings, so their format and order are not checked; a plan whose end comes
     * before its begin is stored unchanged.
     */
    private String beginTime;
    private String endTime;
    private String studentId;

    public TodoPlanInfo(String id, String name, String beginTime, String endTime, String studentId) {
        this.id = id;
        this.name = name;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.studentId = studentId;
    }

    public TodoPlanInfo() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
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
