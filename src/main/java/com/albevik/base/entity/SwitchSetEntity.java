/*
 * Pairs a school id with an int open flag; the constructor and the setters store both exactly as
 * given.
 */
package com.albevik.base.entity;

public class SwitchSetEntity {
    private String schoolId;
    /**
     * An int rather than a boolean, so any value is accepted; it is 0 after the empty constructor.
     */
    private int isOpen;

    public SwitchSetEntity(String schoolId, int isOpen) {
        this.schoolId = schoolId;
        this.isOpen = isOpen;
    }

    public SwitchSetEntity() {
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
}
