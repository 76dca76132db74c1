/*
 * Represents one elective member (a student with class, group, score, attendance and audit
 * details). Gson builds it from JSON, Android passes it between components as a Parcelable, and it
 * sorts by the pinyin of its name. getOrderName gives the member name to the index base class.
 * compareTo falls back to group names when both member names are empty. writeToParcel and the
 * Parcel constructor cover every field declared here and must keep the same order.
 */
package com.albevik.growthcompass4.elective.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import indexbar.BaseIndexEntity;
import pinyin.PinyinHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ElectiveMember extends BaseIndexEntity implements Parcelable,Comparable {

    String Id;
    private String MemberId;
    private String MemberName;
    /**
     * Gson fills this from the Photo key or the alternate ZP key, but writes it back only as
     * Photo.
     */
    @SerializedName(value = "Photo", alternate = {"ZP"})
    private String Photo;
    private double Score;
    /**
     * The class id is also read from a SchoolOrganizationId key, so JSON using either name fills
     * the same field.
     */
    @SerializedName(value = "ClassId", alternate = {"SchoolOrganizationId"})
    private String ClassId;
    /**
     * The field is named ClazzName, but its JSON key is ClassName, or SchoolOrganizationName as an
     * alternate.
     */
    @SerializedName(value = "ClassName", alternate = {"SchoolOrganizationName"})
    private String ClazzName;
    String GroupId;
    String GroupName;
    /**
     * Gson maps this to the key isCheck, while the accessors are isCheck() and setCheck().
     */
    boolean isCheck;
    String StudentCode;
    private int MemberType;
    int JoinCount;
    int Gender;
    String SigUpDate;
    String AuditDate;
    String Remark;
    /**
     * The spelling AuditStatust is also the JSON key Gson matches for this field.
     */
    int AuditStatust;
    String Description;
    int Attendance;
    String GradeId;
    /**
     * Gson maps this to the key isDivider. The accessors are isDivider() and setDivider().
     */
    boolean isDivider;
    String XSId;
    String BJId;

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public String getBJId() {
        return BJId;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public int getJoinCount() {
        return JoinCount;
    }

    public void setJoinCount(int joinCount) {
        JoinCount = joinCount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Parses one JSON object with a fresh Gson. Null or empty input gives null, and bad JSON
     * throws JsonSyntaxException.
     */
    public static ElectiveMember objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveMember.class);
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getSigUpDate() {
        return SigUpDate;
    }

    public void setSigUpDate(String SigUpDate) {
        this.SigUpDate = SigUpDate;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getAuditStatust() {
        return AuditStatust;
    }

    public void setAuditStatust(int AuditStatust) {
        this.AuditStatust = AuditStatust;
    }

    public int getAttendance() {
        return Attendance;
    }

    public void setAttendance(int Attendance) {
        this.Attendance = Attendance;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }


    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }




    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String ZP) {
        this.Photo = ZP;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClazzName() {
        return ClazzName;
    }

    public void setClazzName(String ClazzName) {
        this.ClazzName = ClazzName;
    }

    public int getMemberType() {
        return MemberType;
    }

    public void setMemberType(int MemberType) {
        this.MemberType = MemberType;
    }

    /**
     * Gson uses this no-argument constructor when it builds members from JSON.
     */
    public ElectiveMember() {
    }

    /**
     * Returns MemberName as the name this entity is ordered by, which is null when no name is set.
     */
    @Override
    public String getOrderName() {
        return MemberName;
    }

    /**
     * Compares the pinyin form of the member names. Only when both names are empty does it compare
     * group names instead; for example, two rows with null names in groups A and B order by their
     * converted group names. Any exception thrown inside, such as a ClassCastException when o is
     * not an ElectiveMember, is printed, and 0 is returned, so that pair counts as equal.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        int result = 0;
        try {
            ElectiveMember memberStudent = (ElectiveMember) o;
            String name1 = "";
            String name2 = "";
            if (TextUtils.isEmpty(getMemberName()) && TextUtils.isEmpty(memberStudent.getMemberName())) {//处理分组排序
                name1 = PinyinHelper.convert(getGroupName());
                name2 = PinyinHelper.convert(memberStudent.getGroupName());
            } else {
                // When only one member name is empty, both member names still go to the converter,
                // and group names are not used.
                name1 = PinyinHelper.convert(getMemberName());
                name2 = PinyinHelper.convert(memberStudent.getMemberName());
            }
            // String.compareTo is ordinal and case-sensitive, so the order depends on the exact
            // characters the converter returns.
            result = name1.compareTo(name2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }



    /**
     * Returns 0, meaning the parcel carries no file descriptors or other special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order, with booleans as one byte of 1 or 0. The constructor
     * below reads in exactly this order, so a field added here must be added there at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.MemberId);
        dest.writeString(this.MemberName);
        dest.writeString(this.Photo);
        dest.writeDouble(this.Score);
        dest.writeString(this.ClassId);
        dest.writeString(this.ClazzName);
        dest.writeString(this.GroupId);
        dest.writeString(this.GroupName);
        dest.writeString(this.StudentCode);
        dest.writeInt(this.JoinCount);
        dest.writeInt(this.MemberType);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDivider ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Attendance);
        dest.writeString(this.SigUpDate);
        dest.writeString(this.AuditDate);
        dest.writeString(this.Remark);
        dest.writeInt(this.AuditStatust);
        dest.writeInt(this.Gender);
        dest.writeString(this.Description);
        dest.writeString(this.GradeId);
        dest.writeString(this.XSId);
        dest.writeString(this.BJId);
    }

    /**
     * Reads values back in the order writeToParcel wrote them. Any mismatch shifts every later
     * value; for example, reading MemberType before JoinCount would swap those two ints.
     */
    protected ElectiveMember(Parcel in) {
        this.Id = in.readString();
        this.MemberId = in.readString();
        this.MemberName = in.readString();
        this.Photo = in.readString();
        this.Score = in.readDouble();
        this.ClassId = in.readString();
        this.ClazzName = in.readString();
        this.GroupId = in.readString();
        this.GroupName = in.readString();
        this.StudentCode = in.readString();
        this.JoinCount = in.readInt();
        this.MemberType = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 written above.
        this.isCheck = in.readByte() != 0;
        this.isDivider = in.readByte() != 0;
        this.Attendance = in.readInt();
        this.SigUpDate = in.readString();
        this.AuditDate = in.readString();
        this.Remark = in.readString();
        this.AuditStatust = in.readInt();
        this.Gender = in.readInt();
        this.Description = in.readString();
        this.GradeId = in.readString();
        this.XSId = in.readString();
        this.BJId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild members from a Parcel, and
     * newArray supplies typed arrays for parcelled lists.
     */
    public static final Parcelable.Creator<ElectiveMember> CREATOR = new Parcelable.Creator<ElectiveMember>() {
        @Override
        public ElectiveMember createFromParcel(Parcel source) {
            return new ElectiveMember(source);
        }

        @Override
        public ElectiveMember[] newArray(int size) {
            return new ElectiveMember[size];
        }
    };
}
