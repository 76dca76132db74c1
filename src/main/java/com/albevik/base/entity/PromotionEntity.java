/*
 * Holds a promotion's id, name and owning school id as plain strings. The three-argument
 * constructor sets all of them at once, the empty constructor leaves them null, and the accessors
 * read and write them without checks.
 */
package com.albevik.base.entity;

public class PromotionEntity {
    private String id;
    private String name;
    private String schoolId;

    public PromotionEntity(String id, String name, String schoolId) {
        this.id = id;
        this.name = name;
        this.schoolId = schoolId;
    }

    public PromotionEntity() {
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

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
