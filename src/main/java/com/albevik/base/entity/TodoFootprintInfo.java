package com.albevik.base.entity;

public class TodoFootprintInfo {
    private String id;
    /**
     * It is 0 after the empty constructor, and no range is checked.
     */
    private int status;
    private String studentId;

    public TodoFootprintInfo(String id, int status, String studentId) {
        this.id = id;
        this.status = status;
        this.studentId = studentId;
    }

    public TodoFootprintInfo() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
