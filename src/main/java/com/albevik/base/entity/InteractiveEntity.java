/*
 * Plain holder for one interactive item tied to a school: id, title, content, a time kept as text,
 * and the school id. The five-argument constructor fills every field in one call, and the empty
 * one leaves them all null for the setters.
 */
package com.albevik.base.entity;

public class InteractiveEntity {
    private String id;
    private String title;
    private String content;
    /**
     * Stored as text, so no date format is parsed or checked here.
     */
    private String time;
    private String schoolId;

    public InteractiveEntity(String id, String title, String content, String time, String schoolId) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.time = time;
        this.schoolId = schoolId;
    }

    public InteractiveEntity() {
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
