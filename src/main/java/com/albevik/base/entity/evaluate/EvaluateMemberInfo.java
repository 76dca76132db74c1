/*
 * Builds the row shown for one person to evaluate from three different sources. teacher2Member
 * takes a TeacherEntity, student2Member a StudentEntity and mutual2Member a MutualEntity. Each
 * factory copies id, name, picture and gender, and only the teacher path sets IsDivider and
 * IsGroupLeader. Remark has no setter and is written only through the public field. CourseName and
 * Check are set afterwards through their setters.
 */
package com.albevik.base.entity.evaluate;

import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.TeacherEntity;

/**
 * A person to evaluate in an activity: who (CollegeObjectId, Name, Image, Gender, UserType), the
 * evaluation state (Remark is set once he was evaluated) and, for teachers, the course names and
 * whether he leads his group. Divider rows of an indexed list carry only a name.
 */
public class EvaluateMemberInfo {
    public String CollegeObjectId;
    public String Name;
    public String Image;
    public int Gender;
    public int UserType;
    public String Remark;
    public String CourseName;
    public boolean IsGroupLeader;
    public boolean IsDivider;
    /**
     * Selection state of the row, read through getCheck and changed through setCheck.
     */
    public boolean Check;

    /**
     * UserType is always 1 here, whatever the teacher record holds. IsDivider is copied from the
     * teacher, so divider rows in a teacher list stay divider rows. Remark, CourseName and Check
     * keep their defaults.
     */
    public static EvaluateMemberInfo teacher2Member(TeacherEntity teacher, boolean isGroupLeader) {
        EvaluateMemberInfo info = new EvaluateMemberInfo();
        info.CollegeObjectId = teacher.getId();
        info.Name = teacher.getName();
        info.Image = teacher.getPicture();
        info.Gender = teacher.getSex();
        info.UserType = 1;
        info.IsDivider = teacher.isDivider();
        info.IsGroupLeader = isGroupLeader;
        return info;
    }

    /**
     * UserType is taken from the student record. IsDivider and IsGroupLeader stay false, so
     * student rows are never dividers.
     */
    public static EvaluateMemberInfo student2Member(StudentEntity student) {
        EvaluateMemberInfo info = new EvaluateMemberInfo();
        info.CollegeObjectId = student.getId();
        info.Name = student.getName();
        info.Image = student.getPhoto();
        info.Gender = student.getGender();
        info.UserType = student.getUserType();
        return info;
    }

    /**
     * Copies the same five fields as student2Member. MutualEntity's other fields, such as eobjType
     * or stageId, are left behind.
     */
    public static EvaluateMemberInfo mutual2Member(MutualEntity mutual) {
        EvaluateMemberInfo info = new EvaluateMemberInfo();
        info.CollegeObjectId = mutual.getId();
        info.Name = mutual.getName();
        info.Image = mutual.getPhoto();
        info.Gender = mutual.getGender();
        info.UserType = mutual.getUserType();
        return info;
    }

    public String getCollegeObjectId() {
        return CollegeObjectId;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public int getGender() {
        return Gender;
    }

    public int getUserType() {
        return UserType;
    }

    public String getRemark() {
        return Remark;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        this.CourseName = courseName;
    }

    public boolean isDivider() {
        return IsDivider;
    }

    public boolean getCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        this.Check = check;
    }
}
