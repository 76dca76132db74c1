package com.albevik.base.entity.evaluate;

/**
 * A role that takes part in a teaching evaluation (RoleId: a role or a course id); OrgEvaType 1 is a
 * subject group (a course), 2 a role.
 */
public class TeacherRoleEntity {
    public String RoleId;
    public int OrgEvaType;

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        this.RoleId = roleId;
    }

    public int getOrgEvaType() {
        return OrgEvaType;
    }

    public void setOrgEvaType(int orgEvaType) {
        this.OrgEvaType = orgEvaType;
    }
}
