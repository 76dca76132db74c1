package com.albevik.base.entity;

/**
 * Growth comment switch settings of a school.
 */
public class SwitchSetRequest extends BaseBean {
    public String SchoolId;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }
}
