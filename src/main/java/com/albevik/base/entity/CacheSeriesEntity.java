/*
 * Tracks, for one cache mode of a school, the version last reported, the version seen before it
 * and whether that change has been applied. canUpdate combines the three into the refresh
 * decision. The fields behind canUpdate are public and also have accessors, so they can be read or
 * written either way.
 */
package com.albevik.base.entity;

/**
 * The cache version of one data mode of a school, as the server lists it.
 */
public class CacheSeriesEntity {
    private Long id;
    public int cacheMode;
    public String version;
    public String oldVersion;
    public boolean isUpdate;
    private String schoolId;

    public CacheSeriesEntity(Long id, int cacheMode, String version, String oldVersion, boolean isUpdate, String schoolId) {
        this.id = id;
        this.cacheMode = cacheMode;
        this.version = version;
        this.oldVersion = oldVersion;
        this.isUpdate = isUpdate;
        this.schoolId = schoolId;
    }

    public CacheSeriesEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCacheMode() {
        return this.cacheMode;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOldVersion() {
        return this.oldVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public boolean getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /** A mode needs refreshing when its version changed and that change has not been loaded yet. */
    public boolean canUpdate() {
        // For example, oldVersion "3", version "4" and isUpdate false give true, and the same with
        // isUpdate true gives false. A null oldVersion gives true whatever version holds. A null
        // version with oldVersion "3" also gives true, because equals returns false.
        return !isUpdate && (oldVersion == null || !oldVersion.equals(version));
    }
}
