/*
 * Holds one award category: its id, name, field list, school id and member type, with a full
 * constructor and a no-argument one that leaves the strings and the list null and memberType 0.
 * The fields list is kept by reference, so the constructor and setFields share the caller's list
 * rather than copying it.
 */
package com.albevik.base.entity;

import java.util.List;

public class AwardCategory {
    private String id;
    private String name;
    private List<AwardFieldsBean> fields;
    private String schoolId;
    private int memberType;

    public AwardCategory(String id, String name, List<AwardFieldsBean> fields, String schoolId, int memberType) {
        this.id = id;
        this.name = name;
        this.fields = fields;
        this.schoolId = schoolId;
        this.memberType = memberType;
    }

    public AwardCategory() {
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

    public List<AwardFieldsBean> getFields() {
        return this.fields;
    }

    public void setFields(List<AwardFieldsBean> fields) {
        this.fields = fields;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getMemberType() {
        return this.memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
}
