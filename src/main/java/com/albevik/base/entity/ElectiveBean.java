/*
 * Models one elective activity: its name, logo, managers, enrolment counts, time window, audit and
 * sign-up state, gender and grade limits, and term, school and grade ids. Instances come from JSON
 * through objectFromData, where several fields accept either of two keys. They move between
 * Android components as a Parcelable, so writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. The id and name are also offered to popups through PopupData, and
 * isEnd is the one method that computes a result instead of returning a stored field.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.DateFormatHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ElectiveBean implements Parcelable, PopupData{
    /**
     * setGenderLimit and the constructors accept any int, so a value other than these three is
     * stored unchanged.
     */
    public static final int GENDER_NONE=0;//不限 0
    public static final int GENDER_BOY=1;//仅限男 1
    public static final int GENDER_GIRLE=2;//只限女 2

    @Retention(RetentionPolicy.SOURCE)
    public @interface GenderLimit
    {

    }

    private String Id;
    /**
     * A JSON key of either "Name" or "HDMC" fills this field, so two response shapes can share the
     * class.
     */
    @SerializedName(value = "Name", alternate = {"HDMC"})
    private String name;
    private String Logo;
    private String Managers;
    private int CurrentCount;
    private int TotalCount;
    private String BeginTime;
    private String EndTime;
    private String Description;
    private String TypeName;
    private String SchoolAreaId;
    private String AuditDecription;
    /**
     * Filled from either "AllowGradeList" or "GradeList", and carried through the Parcel as a
     * string list.
     */
    @SerializedName(value = "AllowGradeList", alternate = "GradeList")
    private List<String> AllowGradeList;
    public int AuditStatus;
    public int SigUpResult;
    /**
     * The JSON key is TypeId, while the getter and setter call the same value CategoryId.
     */
    @SerializedName("TypeId")
    public String CategoryId;
    //加入类型
    @SerializedName(value = "MemberJoinType", alternate = "KZSZ")
    public int MemberJoinType;
    /**
     * 是否审核
     */
    public int JoinVerify;

    public int GenderLimit;//仅限性别，0不限，1仅限男，2仅限女

    /**
     * This field has no annotation, so Gson reads it from the key isSignUp. termYear, schoolId and
     * gradeId below are likewise read under their own field names.
     */
    public boolean isSignUp;//是否已经报名
    public String termYear;
    public String schoolId;
    public String gradeId;

    /**
     * Builds a new Gson on each call. Keys missing from str leave their fields at null, 0 or
     * false, malformed JSON throws JsonSyntaxException, and a null str yields null.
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

    /**
     * Gives PopupData the same Id value that getId returns.
     */
    @Override
    public String getItemId() {
        return Id;
    }

    /**
     * Returns the name, whichever of its two JSON keys supplied it.
     */
    @Override
    public String getItemText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String activityName) {
        this.name = activityName;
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

    /**
     * 判断是否结束
     */
    public boolean isEnd(){
        // Passes EndTime and DateFormatHelper.DATE_PATTERN to TimeUtils.compareTime and returns
        // true only when the result is above zero. A result of zero or below gives false.
        return TimeUtils.compareTime(EndTime, DateFormatHelper.DATE_PATTERN)>0;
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

    public String getSchoolAreaId() {
        return SchoolAreaId;
    }

    public void setSchoolAreaId(String SchoolAreaId) {
        this.SchoolAreaId = SchoolAreaId;
    }

    public String getAuditDecription() {
        return AuditDecription;
    }

    public void setAuditDecription(String AuditDecription) {
        this.AuditDecription = AuditDecription;
    }

    public List<String> getAllowGradeList() {
        return AllowGradeList;
    }

    public void setAllowGradeList(List<String> AllowGradeList) {
        this.AllowGradeList = AllowGradeList;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getSigUpResult() {
        return SigUpResult;
    }

    public void setSigUpResult(int SigUpResult) {
        this.SigUpResult = SigUpResult;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public int getMemberJoinType() {
        return MemberJoinType;
    }

    public void setMemberJoinType(int memberJoinType) {
        MemberJoinType = memberJoinType;
    }

    public int getJoinVerify() {
        return JoinVerify;
    }

    public void setJoinVerify(int joinVerify) {
        JoinVerify = joinVerify;
    }

    public int getGenderLimit() {
        return GenderLimit;
    }

    public void setGenderLimit(int genderLimit) {
        GenderLimit = genderLimit;
    }

    /**
     * getIsSignUp and isSignUp both read isSignUp, and setSignUp and setIsSignUp below both write
     * it, so either naming pair reaches the same flag.
     */
    public boolean getIsSignUp() {
        return isSignUp;
    }

    public boolean isSignUp() {
        return isSignUp;
    }

    public void setSignUp(boolean signUp) {
        isSignUp = signUp;
    }

    public void setIsSignUp(boolean signUp) {
        isSignUp = signUp;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is fixed, and the Parcel constructor reads in exactly this sequence. Adding,
     * removing or moving a field here needs the same change there, or every later field is read
     * from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.name);
        dest.writeString(this.Logo);
        dest.writeString(this.Managers);
        dest.writeInt(this.CurrentCount);
        dest.writeInt(this.TotalCount);
        dest.writeString(this.BeginTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.Description);
        dest.writeString(this.TypeName);
        dest.writeString(this.SchoolAreaId);
        dest.writeString(this.AuditDecription);
        // writeStringList accepts a null list, and createStringArrayList on the read side returns
        // null for it, so a missing grade list stays null after the round trip.
        dest.writeStringList(this.AllowGradeList);
        dest.writeInt(this.AuditStatus);
        dest.writeInt(this.SigUpResult);
        dest.writeString(this.CategoryId);
        dest.writeInt(this.MemberJoinType);
        dest.writeInt(this.JoinVerify);
        // The flag goes out as a byte: 1 for true and 0 for false.
        dest.writeByte(this.isSignUp ? (byte) 1 : (byte) 0);
        dest.writeInt(this.GenderLimit);
        dest.writeString(this.termYear);
        dest.writeString(this.schoolId);
        dest.writeString(this.gradeId);
    }

    /**
     * Gson can build instances through this no-argument constructor, which leaves every field at
     * null, 0 or false until the JSON fills it.
     */
    public ElectiveBean() {
    }

    /**
     * Reads each field in the order writeToParcel wrote it, so the Parcel must be positioned at
     * data written by that method.
     */
    public ElectiveBean(Parcel in) {
        this.Id = in.readString();
        this.name = in.readString();
        this.Logo = in.readString();
        this.Managers = in.readString();
        this.CurrentCount = in.readInt();
        this.TotalCount = in.readInt();
        this.BeginTime = in.readString();
        this.EndTime = in.readString();
        this.Description = in.readString();
        this.TypeName = in.readString();
        this.SchoolAreaId = in.readString();
        this.AuditDecription = in.readString();
        this.AllowGradeList = in.createStringArrayList();
        this.AuditStatus = in.readInt();
        this.SigUpResult = in.readInt();
        this.CategoryId = in.readString();
        this.MemberJoinType = in.readInt();
        this.JoinVerify = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 written for a set flag.
        this.isSignUp = in.readByte() != 0;
        this.GenderLimit = in.readInt();
        this.termYear = in.readString();
        this.schoolId = in.readString();
        this.gradeId = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild beans from a Parcel. newArray
     * gives typed arrays of the requested size.
     */
    public static final Parcelable.Creator<ElectiveBean> CREATOR = new Parcelable.Creator<ElectiveBean>() {
        @Override
        public ElectiveBean createFromParcel(Parcel source) {
            return new ElectiveBean(source);
        }

        @Override
        public ElectiveBean[] newArray(int size) {
            return new ElectiveBean[size];
        }
    };

    /**
     * Sets every stored field except isSignUp, which stays false. The argument order differs from
     * the Parcel order: genderLimit follows joinVerify here, but in the Parcel it comes after the
     * sign-up byte.
     */
    public ElectiveBean(String id, String name, String logo, String managers, int currentCount, int totalCount, String beginTime, String endTime, String description, String typeName, String schoolAreaId, String auditDecription, List<String> allowGradeList, int auditStatus, int sigUpResult, String categoryId, int memberJoinType, int joinVerify,  int genderLimit, String termYear, String schoolId, String gradeId) {
        Id = id;
        this.name = name;
        Logo = logo;
        Managers = managers;
        CurrentCount = currentCount;
        TotalCount = totalCount;
        BeginTime = beginTime;
        EndTime = endTime;
        Description = description;
        TypeName = typeName;
        SchoolAreaId = schoolAreaId;
        AuditDecription = auditDecription;
        AllowGradeList = allowGradeList;
        AuditStatus = auditStatus;
        SigUpResult = sigUpResult;
        CategoryId = categoryId;
        MemberJoinType = memberJoinType;
        JoinVerify = joinVerify;

        GenderLimit = genderLimit;
        this.termYear = termYear;
        this.schoolId = schoolId;
        this.gradeId = gradeId;
    }
}
