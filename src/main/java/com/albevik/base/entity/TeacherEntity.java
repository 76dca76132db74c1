/*
 * Holds one teacher's record, built from JSON by objectFromData, from the argument constructor or
 * from a Parcel. The JSON keys SFSC, SYZT and SFYSJS land in isDelete, isEnable and isTest, and
 * enable() and isEnable() both combine the first two into one boolean answer. getOrderName hands
 * BaseIndexEntity the plain Name. isSelect, isDivider and isChar are boolean flags kept out of
 * JSON only when Gson honours @Expose.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import indexbar.BaseIndexEntity;

public class TeacherEntity extends BaseIndexEntity implements Parcelable {
    private String Id;
    private int Sex;
    private String Name;
    private String Picture;
    private String PhoneNumber;
    private String Post;
    private String SchoolId;
    @Expose(serialize = false, deserialize = false)
    public boolean isSelect;

    /**
     * 是否是分割线
     */
    @Expose(serialize = false, deserialize = false)
    public boolean isDivider;
    @Expose(serialize = false, deserialize = false)
    public boolean isChar;
    /**
     * Filled from the JSON key SFSC; a value of 1 makes enable() and isEnable() false.
     */
    @SerializedName("SFSC")
    private int isDelete;
    /**
     * Filled from the JSON key SYZT; this int is separate from the boolean method isEnable(),
     * which turns false when this holds 2.
     */
    @SerializedName("SYZT")
    private int isEnable;
    @SerializedName("SFYSJS")
    private int isTest;

    /**
     * Leaves isSelect, isDivider and isChar at false; isEnable comes before isDelete in this
     * parameter list.
     */
    public TeacherEntity(String id, int sex, String name, String picture, String phoneNumber, String post, String schoolId, int isEnable, int isDelete, int isTest) {
        Id = id;
        Sex = sex;
        Name = name;
        Picture = picture;
        PhoneNumber = phoneNumber;
        Post = post;
        SchoolId = schoolId;
        this.isEnable = isEnable;
        this.isDelete = isDelete;
        this.isTest = isTest;
    }

    /**
     * Parses with a default Gson. Null input yields null, malformed JSON throws
     * JsonSyntaxException, and missing keys leave nulls and zeros.
     */
    public static TeacherEntity objectFromData(String str) {
        return new Gson().fromJson(str, TeacherEntity.class);
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getName() {
        return Name;
    }

    @Override
    public String getOrderName() {
        // No fallback is applied, so a null Name is returned as null.
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public String getPost() {
        return Post;
    }

    public void setPost(String Post) {
        this.Post = Post;
    }

    /**
     * Makes the same test as isEnable(): true unless isDelete is 1 or isEnable is 2. For example,
     * 0 and 1 give true, while 0 and 2 give false.
     */
    public boolean enable() {
        return isDelete != 1 && isEnable != 2;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isEnable() {
        return isDelete != 1 && isEnable != 2;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    /**
     * Only 1 gives true; the default 0 from a missing SFYSJS key gives false.
     */
    public boolean isTest() {
        return isTest == 1;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public boolean isChar() {
        return isChar;
    }

    public void setChar(boolean aChar) {
        isChar = aChar;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Id through isSelect, then isDelete, isEnable and isTest. isDivider and isChar are not
     * carried, so an unparceled copy reads them as false. The order must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeInt(this.Sex);
        dest.writeString(this.Name);
        dest.writeString(this.Picture);
        dest.writeString(this.PhoneNumber);
        dest.writeString(this.Post);
        dest.writeString(this.SchoolId);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isDelete);
        dest.writeInt(this.isEnable);
        dest.writeInt(this.isTest);
    }

    /**
     * Gson builds instances through this no-argument constructor before setting fields.
     */
    public TeacherEntity() {
    }

    /**
     * Reads back the writeToParcel layout field for field, so any change to that layout must be
     * mirrored here; CREATOR calls this constructor.
     */
    public TeacherEntity(Parcel in) {
        this.Id = in.readString();
        this.Sex = in.readInt();
        this.Name = in.readString();
        this.Picture = in.readString();
        this.PhoneNumber = in.readString();
        this.Post = in.readString();
        this.SchoolId = in.readString();
        this.isSelect = in.readByte() != 0;
        this.isDelete = in.readInt();
        this.isEnable = in.readInt();
        this.isTest = in.readInt();
    }

    /**
     * Found by name when unparceling; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<TeacherEntity> CREATOR = new Creator<TeacherEntity>() {
        @Override
        public TeacherEntity createFromParcel(Parcel source) {
            return new TeacherEntity(source);
        }

        @Override
        public TeacherEntity[] newArray(int size) {
            return new TeacherEntity[size];
        }
    };
}
