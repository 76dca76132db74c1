/*
 * Holds a string value under a key for one school, in the same shape as CacheEntity but as a
 * separate type. It offers a full constructor, an empty one and plain accessors.
 */
package com.albevik.base.entity;

public class CacheSpecialEntity {
    private String key;
    private String value;
    private String schoolId;

    public CacheSpecialEntity(String key, String value, String schoolId) {
        this.key = key;
        this.value = value;
        this.schoolId = schoolId;
    }

    public CacheSpecialEntity() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
