/*
 * Keeps a list of CourseTableInfo rows under a string key, with the cache version string that came
 * with them. The constructor and the setter store the caller's list itself, without copying it.
 */
package com.albevik.base.entity;

import java.util.List;

public class CourseTableEntity {
    private String key;
    private String cacheVersion;
    /**
     * Null when built with the empty constructor and never set.
     */
    private List<CourseTableInfo> classScheduleList;

    public CourseTableEntity(String key, String cacheVersion, List<CourseTableInfo> classScheduleList) {
        this.key = key;
        this.cacheVersion = cacheVersion;
        this.classScheduleList = classScheduleList;
    }

    public CourseTableEntity() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCacheVersion() {
        return this.cacheVersion;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public List<CourseTableInfo> getClassScheduleList() {
        return this.classScheduleList;
    }

    public void setClassScheduleList(List<CourseTableInfo> classScheduleList) {
        this.classScheduleList = classScheduleList;
    }
}
