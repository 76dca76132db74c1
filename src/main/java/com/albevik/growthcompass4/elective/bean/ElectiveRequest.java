/*
 * Carries the parameters of elective-course requests as one mutable bean extending BaseBean, with
 * package-private fields behind plain getters and setters, most of them independent of each other.
 * Two setters do more than assign. setBeginTime and setEndTime also copy their value into
 * BeginDate and EndDate. setClassId fills GradeId from the class's parent org in Commons when no
 * grade is set yet. Because of that, the order of the setGradeId and setClassId calls decides
 * which grade the request ends up with.
 */
package com.albevik.growthcompass4.elective.bean;

import android.text.TextUtils;

import com.albevik.base.entity.AfterSchoolAttendancesInfo;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.common.Commons;

import java.util.List;

/**
 * Fields keep their Java default values (null for strings and lists, 0 for ints) until a setter
 * runs, so an int that was never set reads as 0, not as absent.
 */
public class ElectiveRequest extends BaseBean {


    String Description;
    String TeacherId;
    String TeacherName;
    /**
     * Gender is an int code and stays 0 until setGender is called.
     */
    int Gender;
    String ClassId;
    String GradeId;
    String MemberId;

    public String getSchCode() {
        return SchCode;
    }

    public void setSchCode(String schCode) {
        SchCode = schCode;
    }

    String SchCode;
    int SourceType;

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public List<String> getSourceIds() {
        return SourceIds;
    }

    public void setSourceIds(List<String> sourceIds) {
        SourceIds = sourceIds;
    }

    List<String> SourceIds;

    public String getGradeId() {
        return GradeId;
    }

    /**
     * A grade set here replaces any grade that setClassId derived earlier. Set before setClassId,
     * it stops that method's org lookup.
     */
    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getParentIndexId() {
        return ParentIndexId;
    }

    public void setParentIndexId(String parentIndexId) {
        ParentIndexId = parentIndexId;
    }

    String ParentIndexId;

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    String Photo;

    public String getStudentCode() {
        return StudentCode;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    String StudentCode;

    public int getJoinVerify() {
        return JoinVerify;
    }

    public void setJoinVerify(int joinVerify) {
        JoinVerify = joinVerify;
    }

    int JoinVerify;

    public String getSchoolAreaId() {
        return SchoolAreaId;
    }

    public void setSchoolAreaId(String schoolAreaId) {
        SchoolAreaId = schoolAreaId;
    }

    String SchoolAreaId;

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setTermYearStr(String termYearStr) {
        TermYearStr = termYearStr;
    }

    String TermYearStr;



    public int getTermType() {
        return TermType;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    int TermType;



    public int getCancelType() {
        return CancelType;
    }

    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    int CancelType;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public int getAuditStat() {
        return AuditStat;
    }

    public void setAuditStat(int auditStat) {
        AuditStat = auditStat;
    }

    /**
     * AuditStat and AuditStatus are separate fields with separate accessors, so setting one leaves
     * the other at its own value.
     */
    int AuditStat;

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    String CategoryName;

    public int getMemberJoinType() {
        return MemberJoinType;
    }

    public void setMemberJoinType(int memberJoinType) {
        MemberJoinType = memberJoinType;
    }

    int MemberJoinType;
    public String getEndTime() {
        return EndTime;
    }

    /**
     * Writes both EndTime and EndDate. EndDate has no accessor of its own, so this setter is the
     * only way the class fills it, as setBeginTime is for BeginDate.
     */
    public void setEndTime(String endTime) {
        EndTime = endTime;
        EndDate = endTime;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
        BeginDate =  beginTime;
    }

    String EndTime;
    String BeginTime;
    String CurriculaId;
    String TermId;

    /**
     * Ids is a single string, unlike the SourceIds list, and no splitting or joining happens in
     * this class.
     */
    public String getIds() {
        return Ids;
    }

    public void setIds(String ids) {
        Ids = ids;
    }

    String Ids;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    String SchoolId;

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    String GroupId;

    public int getMemberType() {
        return MemberType;
    }

    public void setMemberType(int memberType) {
        MemberType = memberType;
    }

    int MemberType;

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    int AuditStatus;

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    String RecordDate;
    String CreateUserId;
    String CreateUserName;

    /**
     * MemberList, StudentRecordData and EvaluationIdList store the list reference the caller
     * passes, so later changes to that list show through the getter.
     */
    List<ElectiveMember> MemberList;

    public String getActivityId() {
        return ActivityId;
    }

    public List<AfterSchoolAttendancesInfo> getStudentRecordData() {
        return StudentRecordData;
    }

    public void setStudentRecordData(List<AfterSchoolAttendancesInfo> studentRecordData) {
        StudentRecordData = studentRecordData;
    }

    List<AfterSchoolAttendancesInfo> StudentRecordData;

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    String ActivityId;
    String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * These copies of EndTime and BeginTime are kept in step only by setEndTime and setBeginTime.
     */
    String EndDate;
    String BeginDate;

    public List<ElectiveMember> getMemberList() {
        return MemberList;
    }

    public void setMemberList(List<ElectiveMember> memberList) {
        MemberList = memberList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    String Id;

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    String IndexId;
    int PeriodType;

    public int getPeriodType() {
        return PeriodType;
    }

    public void setPeriodType(int periodType) {
        PeriodType = periodType;
    }

    int ActivityType;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    String CategoryId;

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getClassId() {
        return ClassId;
    }

    /**
     * Sets the class and, only when classId is non-empty and GradeId is still empty, fills GradeId
     * with the parent id of that class's org. For example, setClassId("c1") on a fresh bean whose
     * org c1 has parent "g1" gives GradeId "g1". A later setClassId("c2") keeps "g1", because
     * GradeId is no longer empty. An empty or null classId skips the lookup and leaves GradeId as
     * it was.
     */
    public void setClassId(String classId) {
        ClassId = classId;
        // derive the grade from the class's parent org when no grade was set
        if(!TextUtils.isEmpty(classId)&&TextUtils.isEmpty(GradeId)){
            // Each call looks the org up through the Commons singleton, so that singleton must
            // be ready before a class is set.
            OrgEntity orgEntity=Commons.Companion.getInstance().getOrgEntityById(classId);
            // When no org exists for that id, GradeId stays empty, so the next setClassId call
            // tries the lookup again.
            if(orgEntity!=null)
                GradeId=orgEntity.getParentId();
        }
    }

    /**
     * Revoke entries, each holding an evaluation id, a member id and a score (see
     * ElectiveRevokeInfo).
     */
    List<ElectiveRevokeInfo> EvaluationIdList;

    public List<ElectiveRevokeInfo> getEvaluationIdList() {
        return EvaluationIdList;
    }

    public void setEvaluationIdList(List<ElectiveRevokeInfo> evaluationIdList) {
        EvaluationIdList = evaluationIdList;
    }

    public String getIndexId() {
        return IndexId;
    }

    public void setIndexId(String indexId) {
        IndexId = indexId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    String StudentId;


    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public String getCurriculaId() {
        return CurriculaId;
    }

    public void setCurriculaId(String curriculaId) {
        CurriculaId = curriculaId;
    }
}
