/*
 * Holds one member of an elective class as Gson builds it from JSON, where several fields accept
 * an alternate key name, and lets the object travel through an Android Parcel or Java
 * serialization. Sorting runs through compareTo, which orders members by the pinyin of their names
 * and falls back to group names only when both names are empty. getOrderName hands the member name
 * to the index base class. writeToParcel and the Parcel constructor share one fixed field order,
 * so a change to either must be made in both.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import indexbar.BaseIndexEntity;

import pinyin.PinyinHelper;

/**
 * 选修课班级成员
 */

public class ElectiveMember extends BaseIndexEntity
        implements Parcelable, Serializable, Comparable {

    /**
     * Java serialization can only read back instances written while this value was the same, so
     * changing it makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 4276879303557712940L;

    /**
     * AuditDate : string
     * AuditStatust : 0
     * Description : string
     * Gender : 0
     * Id : 4ac58f4c-2c4e-484a-aff8-b80317f9697f
     * ClassId : string
     * ClazzName : string
     * GroupId : 0103de7e-0e68-41ba-b1ef-6d7d12a5fe17
     * GroupName : string
     * Remark : string
     * SigUpDate :
     * MemberId : string
     * MemberName : string
     * MemberType : 0
     * Photo : string
     * Score : 0
     */

    public String AuditDate;
    public int AuditStatust;
    public String Description;
    public int Gender;
    public String Id;
    /**
     * Gson fills this from either "ClassId" or "SchoolOrganizationId"; if one JSON object carries
     * both keys, the one processed last wins.
     */
    @SerializedName(value = "ClassId",alternate={"SchoolOrganizationId"})
    private String ClassId;
    /**
     * The primary JSON key is "ClassName", not the field name, with "SchoolOrganizationName"
     * accepted as well.
     */
    @SerializedName(value = "ClassName",alternate={"SchoolOrganizationName"})
    private String ClazzName;
    public String GroupId;
    public String GradeId;
    public String GroupName;
    public String Remark;
    public String SigUpDate;
    /**
     * Filled from "MemberId" or "CollegeObjectId"; the field itself is lower-case, so a plain
     * "memberId" key is not what Gson looks for first.
     */
    @SerializedName(value = "MemberId",alternate={"CollegeObjectId"})
    private String memberId;
    /**
     * With no annotation, Gson matches this only to the exact key "MemberName".
     */
    private String MemberName;
    private int MemberType;
    /**
     * Filled from "Photo" or the alternate key "ZP".
     */
    @SerializedName(value = "Photo",alternate ={"ZP"})
    private String Photo;
    private double Score;
    public String BJId;
    public String XSId;
    public int JoinCount;
    public boolean isCheck;
    public boolean isDivider;
    public String StudentCode;
    public int Attendance;


    /**
     * Builds a new Gson on each call; Gson returns null for null or empty input and throws on
     * malformed JSON.
     */
    public static ElectiveMember objectFromData(String str){

        return new Gson().fromJson(str,ElectiveMember.class);
    }



    /**
     * Compares the strings that PinyinHelper.instance.toPinyin returns for both objects, using
     * case-sensitive String.compareTo. Any exception, such as a ClassCastException when the
     * argument is not an ElectiveMember, makes the pair compare as equal.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        try {
            ElectiveMember electiveMember = (ElectiveMember) o;
            String pinyinThis;
            String pinyinThat;
            // Falls back to group names only when both member names are empty; if just one is
            // empty, member names are still compared, so an empty name is set against a non-empty
            // one.
            if (TextUtils.isEmpty(this.getMemberName()) && TextUtils.isEmpty(electiveMember.getMemberName())) {
                pinyinThis = PinyinHelper.instance.toPinyin(this.getGroupName());
                pinyinThat = PinyinHelper.instance.toPinyin(electiveMember.getGroupName());
            } else {
                pinyinThis = PinyinHelper.instance.toPinyin(this.getMemberName());
                pinyinThat = PinyinHelper.instance.toPinyin(electiveMember.getMemberName());
            }
            // String.compareTo works char by char on UTF-16 values, so upper-case letters sort
            // before lower-case ones.
            return pinyinThis.compareTo(pinyinThat);
        }catch (Exception e){
            // Returning 0 treats the pair as equal, so a sort keeps running instead of stopping on
            // the exception.
            e.printStackTrace();
            return 0;
        }
    }

    public int getAttendance() {
        return Attendance;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public int getAuditStatust() {
        return AuditStatust;
    }

    public String getBJId() {
        return BJId;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClazzName() {
        return ClazzName;
    }

    public String getDescription() {
        return Description;
    }

    public int getGender() {
        return Gender;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getId() {
        return Id;
    }

    public int getJoinCount() {
        return JoinCount;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public int getMemberType() {
        return MemberType;
    }

    /**
     * Always returns MemberName, even when it is empty; unlike compareTo, it never falls back to
     * GroupName.
     */
    @Override
    public String getOrderName() {
        return MemberName;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getRemark() {
        return Remark;
    }

    public double getScore() {
        return Score;
    }

    public String getSigUpDate() {
        return SigUpDate;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getXSId() {
        return XSId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setAttendance(int attendance) {
        Attendance = attendance;
    }

    public void setAuditDate(String auditDate) {
        AuditDate = auditDate;
    }

    public void setAuditStatust(int auditStatust) {
        AuditStatust = auditStatust;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setClazzName(String clazzName) {
        ClazzName = clazzName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setJoinCount(int joinCount) {
        JoinCount = joinCount;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public void setMemberType(int memberType) {
        MemberType = memberType;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setSigUpDate(String sigUpDate) {
        SigUpDate = sigUpDate;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    /**
     * Leaves every field at its Java default (null, 0, 0.0 or false) until it is set or filled by
     * Gson.
     */
    public ElectiveMember() {
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<ElectiveMember> CREATOR = new Creator<ElectiveMember>() {
        @Override
        public ElectiveMember createFromParcel(Parcel in) {
            return new ElectiveMember(in);
        }

        @Override
        public ElectiveMember[] newArray(int size) {
            return new ElectiveMember[size];
        }
    };

    /**
     * The write order and types must match the Parcel constructor exactly; a new field must be
     * appended to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(memberId);
        dest.writeString(MemberName);
        dest.writeString(Photo);
        dest.writeDouble(Score);
        dest.writeString(ClassId);
        dest.writeString(ClazzName);
        dest.writeString(GroupId);
        dest.writeString(GroupName);
        dest.writeString(StudentCode);
        dest.writeInt(JoinCount);
        dest.writeInt(MemberType);
        // Each boolean is written as a single byte, 1 or 0, because this write path has no boolean
        // type of its own.
        dest.writeByte((byte)(isCheck?1:0));
        dest.writeByte((byte)(isDivider?1:0));
        dest.writeInt(Attendance);
        dest.writeString(SigUpDate);
        dest.writeString(AuditDate);
        dest.writeString(Remark);
        dest.writeInt(AuditStatust);
        dest.writeInt(Gender);
        dest.writeString(Description);
        dest.writeString(GradeId);
        dest.writeString(XSId);
        dest.writeString(BJId);

    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a swapped line would shift
     * every later value into the wrong field without raising an error.
     */
    public ElectiveMember(Parcel in) {
        Id = in.readString();
        memberId=in.readString();
        MemberName = in.readString();
        Photo = in.readString();
        Score = in.readDouble();
        ClassId = in.readString();
        ClazzName = in.readString();
        GroupId = in.readString();
        GroupName = in.readString();
        StudentCode = in.readString();
        JoinCount = in.readInt();
        MemberType= in.readInt();
        // Any non-zero byte reads back as true.
        isCheck=in.readByte()!=0;
        isDivider=in.readByte()!=0;
        Attendance=in.readInt();
        SigUpDate=in.readString();
        AuditDate=in.readString();
        Remark=in.readString();
        AuditStatust=in.readInt();
        Gender=in.readInt();
        Description=in.readString();
        GradeId=in.readString();
        XSId=in.readString();
        BJId=in.readString();


    }

    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
