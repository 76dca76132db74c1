/*
 * Holds one contact-book member and plugs it into an alphabetic index bar with floating group
 * headers. The inherited index base supplies the first letter, and this class hands the member's
 * name back as the text to sort and group by. Every member asks for a floating header, and the
 * header text is that inherited first letter.
 */
package com.albevik.base.entity;

import suspension.SuspensionEntity;

import indexbar.BaseIndexEntity;

/**
 * @desc: 通讯录成员
 */
public class AddressBookEntity extends BaseIndexEntity implements SuspensionEntity
{
    private String Id;
    private String Name;
    private int UserType;
    private int Gender;
    private String Photo;
    private String Remark;
    private String PhoneNumber;
    private String classId;

    /**
     * Takes every field in one call, in the order id, name, type, gender, photo, remark, phone,
     * class id.
     */
    public AddressBookEntity(String id, String name, int userType, int gender, String photo, String remark, String phoneNumber, String classId) {
        Id = id;
        Name = name;
        UserType = userType;
        Gender = gender;
        Photo = photo;
        Remark = remark;
        PhoneNumber = phoneNumber;
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public int getGender() {
        return Gender;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getRemark() {
        return Remark;
    }

    public int getUserType() {
        return UserType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return getFirstLetter();
    }

    @Override
    public String getOrderName() {
        return Name;
    }

    public AddressBookEntity() {
    }
}
