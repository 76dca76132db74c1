package com.albevik.base.entity;

/**
 * Award level or category query of a school; HQLB is the member type.
 */
public class AwardRequest extends BaseBean {
    public String SchoolId;
    public int HQLB;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public int getHQLB() {
        return HQLB;
    }

    public void setHQLB(int hQLB) {
        this.HQLB = hQLB;
    }
}
