package com.albevik.base.entity.evaluate;

/**
 * A role that takes part in a teaching evaluation; OrgEvaType 1 is a subject group.
 */
public class TeacherRoleEntity {
    public int OrgEvaType;

    public int getOrgEvaType() {
        return OrgEvaType;
    }

    public void setOrgEvaType(int orgEvaType) {
        this.OrgEvaType = orgEvaType;
    }
}
