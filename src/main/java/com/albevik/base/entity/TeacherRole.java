package com.albevik.base.entity;

import java.util.List;

/**
 * Teaching-evaluation sign of a teacher: the classes he leads and his role ids.
 */
public class TeacherRole {
    public List<String> ClassTeacher;
    public List<String> RoleIds;

    public List<String> getClassTeacher() {
        return ClassTeacher;
    }

    public void setClassTeacher(List<String> classTeacher) {
        this.ClassTeacher = classTeacher;
    }

    public List<String> getRoleIds() {
        return RoleIds;
    }

    public void setRoleIds(List<String> roleIds) {
        this.RoleIds = roleIds;
    }
}
