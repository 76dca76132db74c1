/*
 * Holds a user's id, name, type, gender, contact phone and address, email and head image URL as
 * mutable fields with matching getters and setters.
 */
package com.albevik.growthcompass4.setting.bean;

/**
 * Not Serializable, unlike the quarerix beans, so it cannot be passed where Java serialization is
 * required.
 */
public class UserInfo {

    /**
     * Fields are package-private, so code in this package can bypass the accessors; unset strings
     * read as null.
     */
    String UserId;
    String Name;
    /**
     * UserType and Gender default to 0 when never set, so 0 cannot be told apart from an unset
     * value.
     */
    int UserType;
    int Gender;
    String ContractTel;
    String ContractAdress;
    String Email;
    String HeadImgUrl;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getContractTel() {
        return ContractTel;
    }

    public void setContractTel(String ContractTel) {
        this.ContractTel = ContractTel;
    }

    public String getContractAdress() {
        return ContractAdress;
    }

    public void setContractAdress(String ContractAdress) {
        this.ContractAdress = ContractAdress;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String HeadImgUrl) {
        this.HeadImgUrl = HeadImgUrl;
    }
}
