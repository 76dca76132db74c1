/*
 * A BaseBean request holder that names a class, a term and a list of role entries through public
 * fields and plain accessors.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.evaluate.TeacherRoleEntity;
import java.util.List;

/**
 * Teachers of the given roles in a class and term, grouped.
 */
public class TeacherRoleRequest extends BaseBean {
    public List<TeacherRoleEntity> TeacherRoleList;
    public String ClassId;
    public String TermId;

    public List<TeacherRoleEntity> getTeacherRoleList() {
        return TeacherRoleList;
    }

    /**
     * The list is stored and returned as the same object and never copied, so later changes made
     * by the caller show up in this request.
     */
    public void setTeacherRoleList(List<TeacherRoleEntity> teacherRoleList) {
        this.TeacherRoleList = teacherRoleList;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        this.ClassId = classId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        this.TermId = termId;
    }
}
