/*
 * Holds one elective offering as Gson reads it from JSON: name, logo, managers, seat counts, time
 * window, description, allowed grades, and signup and audit status. Gson matches each field to a
 * JSON key of the same capitalized spelling, except CategoryId, which uses TypeId. objectFromData
 * is the entry point that turns one JSON object string into an instance.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElectiveBean {

    private String SchoolAreaId;
    private String Id;
    private String Name;
    private String Logo;
    private String Managers;
    /**
     * Numeric counts default to 0 when their key is missing from the JSON.
     */
    private int CurrentCount;
    private int TotalCount;
    /**
     * Begin and end times are kept as raw strings, and nothing here parses them.
     */
    private String BeginTime;
    private String EndTime;
    private String Description;
    private String TypeName;
    /**
     * This field is package-private, but Gson still fills it because Gson reads fields whatever
     * their access.
     */
    int MemberJoinType;// 1 班级
    /**
     * Gson reads and writes this field under the TypeId key, so a JSON key named CategoryId is
     * ignored.
     */
    @SerializedName(value = "TypeId")
    String CategoryId;// 学科ID
    /**
     * Status codes stay plain ints, and this class defines no values for them.
     */
    int AuditStatus;
    int SigUpResult;
    private String AuditDecription;


    /**
     * The accessor spelling follows the field AuditDecription, which is also the exact key Gson
     * expects.
     */
    public String getAuditDecription() {
        return AuditDecription;
    }

    public void setAuditDecription(String auditDecription) {
        AuditDecription = auditDecription;
    }
    public int getSigUpResult() {
        return SigUpResult;
    }

    public void setSigUpResult(int sigUpResult) {
        SigUpResult = sigUpResult;
    }

    public String getSchoolAreaId() {
        return SchoolAreaId;
    }

    public void setSchoolAreaId(String schoolAreaId) {
        SchoolAreaId = schoolAreaId;
    }

    /**
     * This stays null when the JSON has no AllowGradeList key, so check it before iterating.
     */
    private List<String> AllowGradeList;

    public List<String> getAllowGradeList() {
        return AllowGradeList;
    }

    public void setAllowGradeList(List<String> allowGradeList) {
        AllowGradeList = allowGradeList;
    }

    public int getJoinVerify() {
        return JoinVerify;
    }

    public void setJoinVerify(int joinVerify) {
        JoinVerify = joinVerify;
    }

    int JoinVerify;//1-需要审核 0 不需要
    /**
     * Gson maps this field to the key isSignUp, while the accessors drop the prefix as isSignUp()
     * and setSignUp().
     */
    boolean isSignUp;

    public boolean isSignUp() {
        return isSignUp;
    }

    public void setSignUp(boolean signUp) {
        isSignUp = signUp;
    }

    public int getMemberJoinType() {
        return MemberJoinType;
    }

    public void setMemberJoinType(int memberJoinType) {
        MemberJoinType = memberJoinType;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    /**
     * Builds a new Gson on each call. A null or empty string gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ElectiveBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveBean.class);
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getManagers() {
        return Managers;
    }

    public void setManagers(String Managers) {
        this.Managers = Managers;
    }

    public int getCurrentCount() {
        return CurrentCount;
    }

    public void setCurrentCount(int CurrentCount) {
        this.CurrentCount = CurrentCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
