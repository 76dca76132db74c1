/*
 * Holds, for one school, an int isOpen switch and a content string, through a full constructor, an
 * empty one and plain accessors. Nothing here reads or interprets the values.
 */
package com.albevik.base.entity;

public class GrowthCommentSetEntity {
    private String schoolId;
    /**
     * An int rather than a boolean, and 0 when never set.
     */
    private int isOpen;
    private String content;

    public GrowthCommentSetEntity(String schoolId, int isOpen, String content) {
        this.schoolId = schoolId;
        this.isOpen = isOpen;
        this.content = content;
    }

    public GrowthCommentSetEntity() {
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getIsOpen() {
        return this.isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
