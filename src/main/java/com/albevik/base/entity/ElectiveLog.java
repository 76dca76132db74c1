/*
 * Ties an elective id and a student id to a time, all three kept as strings. Because the time is
 * plain text, any parsing or sorting of it happens in callers.
 */
package com.albevik.base.entity;

public class ElectiveLog {
    private String electiveId;
    private String studentId;
    private String time;

    public ElectiveLog(String electiveId, String studentId, String time) {
        this.electiveId = electiveId;
        this.studentId = studentId;
        this.time = time;
    }

    public ElectiveLog() {
    }

    public String getElectiveId() {
        return this.electiveId;
    }

    public void setElectiveId(String electiveId) {
        this.electiveId = electiveId;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
