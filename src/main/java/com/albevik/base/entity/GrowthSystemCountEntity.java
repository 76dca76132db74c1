/*
 * Pairs a growth system's id, name and image with an int count for one school. The count is stored
 * as given and never changed or recomputed by this class.
 */
package com.albevik.base.entity;

public class GrowthSystemCountEntity {
    private String id;
    private String systemName;
    private String systemImage;
    /**
     * 0 after the empty constructor. As an int, it wraps to a negative number if a caller adds
     * past Integer.MAX_VALUE.
     */
    private int count;
    private String schoolId;

    public GrowthSystemCountEntity(String id, String systemName, String systemImage, int count, String schoolId) {
        this.id = id;
        this.systemName = systemName;
        this.systemImage = systemImage;
        this.count = count;
        this.schoolId = schoolId;
    }

    public GrowthSystemCountEntity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSystemName() {
        return this.systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getSystemImage() {
        return this.systemImage;
    }

    public void setSystemImage(String systemImage) {
        this.systemImage = systemImage;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
