/*
 * Holds one person being evaluated, with an id, a name, evaluation indexes and group members, plus
 * display details such as avatar, remark, user type, gender and course. It moves between screens
 * as a Parcel, with the constructor and writeToParcel sharing one ten-field order. The display
 * fields carry Expose with serialize set to false, which only a Gson built to honor Expose acts
 * on. With such a Gson, fields that lack Expose are left out as well.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.albevik.base.entity.request.EvalutionIndex;

import java.util.List;

public class CollegePeople implements Parcelable {
    /**
     * Public and unannotated, so a plain Gson writes it under the key CollegePeopleId.
     */
    public String CollegePeopleId;
    public String Name;
    /**
     * Each entry is rebuilt through the EvalutionIndex CREATOR, so that class's parcel order
     * matters here too.
     */
    public List<EvalutionIndex> EalvtionindexList;
    /**
     * GroupMember holds plain strings, while GroupMemberList holds full member objects, and both
     * are parcelled.
     */
    public List<String> GroupMember;
    public List<GroupMemberInfo> GroupMemberList;
    /**
     * Display-only data for the list screen. A plain Gson still writes it, because Expose is
     * ignored unless the builder asks for it.
     */
    @Expose(serialize = false)
    private String head;
    @Expose(serialize = false)
    private String remark;
    @Expose(serialize = false)
    private int userType;
    @Expose(serialize = false)
    private int gender;
    @Expose(serialize = false)
    private String courseName;

    public CollegePeople(String collegePeopleId, String name) {
        // A null id becomes "", so people built here never carry a null id. The no-argument
        // constructor gives no such guarantee.
        CollegePeopleId = (collegePeopleId == null) ? "" : collegePeopleId;
        Name = name;
    }

    public CollegePeople(Parcel in) {
        // Reads in the order writeToParcel writes: id, name, indexes, member ids, members, head,
        // remark, user type, gender, course.
        CollegePeopleId = in.readString();
        Name = in.readString();
        EalvtionindexList = in.createTypedArrayList(EvalutionIndex.CREATOR);
        GroupMember = in.createStringArrayList();
        GroupMemberList = in.createTypedArrayList(GroupMemberInfo.CREATOR);
        head = in.readString();
        remark = in.readString();
        userType = in.readInt();
        gender = in.readInt();
        courseName = in.readString();
    }

    public static final Creator<CollegePeople> CREATOR = new Creator<CollegePeople>() {
        @Override
        public CollegePeople createFromParcel(Parcel in) {
            return new CollegePeople(in);
        }

        @Override
        public CollegePeople[] newArray(int size) {
            return new CollegePeople[size];
        }
    };

    public String getCollegePeopleId() {
        return CollegePeopleId;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<EvalutionIndex> getEalvtionindexList() {
        return EalvtionindexList;
    }

    public int getGender() {
        return gender;
    }

    public List<String> getGroupMember() {
        return GroupMember;
    }

    public List<GroupMemberInfo> getGroupMemberList() {
        return GroupMemberList;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return Name;
    }

    /**
     * Another name for getName, reading the same Name field.
     */
    public String getPeopleName() {
        return Name;
    }

    public String getRemark() {
        return remark;
    }

    public int getUserType() {
        return userType;
    }

    public void setCollegePeopleId(String collegePeopleId) {
        CollegePeopleId = collegePeopleId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEalvtionindexList(List<EvalutionIndex> ealvtionindexList) {
        EalvtionindexList = ealvtionindexList;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroupMember(List<String> groupMember) {
        GroupMember = groupMember;
    }

    public void setGroupMemberList(List<GroupMemberInfo> groupMemberList) {
        GroupMemberList = groupMemberList;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Writes the same Name field as setName.
     */
    public void setPeopleName(String peopleName) {
        Name = peopleName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CollegePeopleId);
        dest.writeString(Name);
        dest.writeTypedList(EalvtionindexList);
        dest.writeStringList(GroupMember);
        dest.writeTypedList(GroupMemberList);
        dest.writeString(head);
        dest.writeString(remark);
        dest.writeInt(userType);
        dest.writeInt(gender);
        dest.writeString(courseName);
    }

    @Override
    public String toString() {
        return "CollegePeople{" +
                "CollegePeopleId='" + CollegePeopleId + '\'' +
                '}';
    }

    public CollegePeople() {
    }
}
