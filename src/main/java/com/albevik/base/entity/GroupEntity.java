/*
 * Holds one group: its name and logo, an int number, the user, class, course and school ids it
 * relates to, its type, an EIdOrCId value, a cache version, an int isDelete and a boolean
 * isEnable. It only stores and returns these through a thirteen-argument constructor, an empty one
 * and accessors. Nothing here checks or derives any value.
 */
package com.albevik.base.entity;

public class GroupEntity {
    private String id;
    private String name;
    private String logo;
    private int number;
    private String userId;
    private int groupType;
    private String classId;
    private String EIdOrCId;
    private String schoolId;
    private String cacheVersion;
    private String courseId;
    /**
     * Kept as an int rather than a boolean, so callers compare it against a number; it is 0 when
     * never set.
     */
    private int isDelete;
    /**
     * Read through getIsEnable and written through setIsEnable; it is false after the empty
     * constructor.
     */
    private boolean isEnable;

    /**
     * All but the last of the thirteen arguments are Strings or ints in a fixed order. Swapping
     * two of the same type compiles silently, so match them against the field order.
     */
    public GroupEntity(String id, String name, String logo, int number, String userId, int groupType, String classId, String EIdOrCId, String schoolId, String cacheVersion, String courseId, int isDelete, boolean isEnable) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.number = number;
        this.userId = userId;
        this.groupType = groupType;
        this.classId = classId;
        this.EIdOrCId = EIdOrCId;
        this.schoolId = schoolId;
        this.cacheVersion = cacheVersion;
        this.courseId = courseId;
        this.isDelete = isDelete;
        this.isEnable = isEnable;
    }

    public GroupEntity() {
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

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGroupType() {
        return this.groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getEIdOrCId() {
        return this.EIdOrCId;
    }

    public void setEIdOrCId(String EIdOrCId) {
        this.EIdOrCId = EIdOrCId;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getCacheVersion() {
        return this.cacheVersion;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public boolean getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
