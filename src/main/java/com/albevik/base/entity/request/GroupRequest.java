/*
 * A request holder extending BaseBean whose public fields carry group queries and edits, with
 * plain getters and setters and a copy constructor. A caller can fill one request and clone it
 * with the copy constructor. It can then change a few fields for a second call without touching
 * the first, except for the shared member list.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;
import java.util.List;

/**
 * Query or change of student groups. GroupType 1 groups a class, 2 an activity (EvaId);
 * FJID is the activity the members are saved for, Ids the student ids to remove.
 */
public class GroupRequest extends BaseBean {
    public String GroupId;
    public String UserId;
    public int GroupType;
    public List<GroupMember> GroupStudentList;
    public String FJID;
    public String EvaId;
    public String CourseId;
    public String SchoolId;
    /**
     * Ids is a single String, not a list; the class neither splits it nor checks it.
     */
    public String Ids;
    public String ClassId;
    public String TermId;
    public int IsDelete;
    /**
     * IgoreCourse is a primitive boolean, so it is false unless set. Its getter uses the is
     * prefix, which makes the bean property igoreCourse.
     */
    public boolean IgoreCourse;

    public GroupRequest() {
    }

    /**
     * The copy is shallow: GroupStudentList refers to the same List object, so adding or removing
     * members through either request changes both. The Strings are immutable, so sharing them has
     * no such effect. A null other throws NullPointerException at the first field read.
     */
    public GroupRequest(GroupRequest other) {
        GroupId = other.GroupId;
        UserId = other.UserId;
        GroupType = other.GroupType;
        GroupStudentList = other.GroupStudentList;
        FJID = other.FJID;
        EvaId = other.EvaId;
        CourseId = other.CourseId;
        SchoolId = other.SchoolId;
        Ids = other.Ids;
        ClassId = other.ClassId;
        TermId = other.TermId;
        IsDelete = other.IsDelete;
        IgoreCourse = other.IgoreCourse;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        this.GroupId = groupId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getGroupType() {
        return GroupType;
    }

    public void setGroupType(int groupType) {
        this.GroupType = groupType;
    }

    public List<GroupMember> getGroupStudentList() {
        return GroupStudentList;
    }

    public void setGroupStudentList(List<GroupMember> groupStudentList) {
        this.GroupStudentList = groupStudentList;
    }

    public String getFJID() {
        return FJID;
    }

    public void setFJID(String fJID) {
        this.FJID = fJID;
    }

    public String getEvaId() {
        return EvaId;
    }

    public void setEvaId(String evaId) {
        this.EvaId = evaId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        this.CourseId = courseId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getIds() {
        return Ids;
    }

    public void setIds(String ids) {
        this.Ids = ids;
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

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        this.IsDelete = isDelete;
    }

    public boolean isIgoreCourse() {
        return IgoreCourse;
    }

    public void setIgoreCourse(boolean igoreCourse) {
        this.IgoreCourse = igoreCourse;
    }
}
