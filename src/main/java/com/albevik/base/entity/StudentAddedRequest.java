/*
 * Request body that sends a student's Id, UserId and UserName together with a nested
 * StudentAddedInfo block under XSXXBInfo. The sample in the field comment shows that block as a
 * JSON object with its own Id and details. The fields are public and named exactly as the keys
 * listed there.
 */
package com.albevik.base.entity;

public class StudentAddedRequest extends BaseBean {
    /**
     * XSXXBInfo : {"Id":"string","Address":"string","FZJBH":"string","Height":"string","Weight":"string","Nation":0,"CardNumber":"string","BloodType":0,"Nationality":0}
     * UserId : string
     * UserName : string
     * Id : string
     */

    public StudentAddedInfo XSXXBInfo;
    public String UserId;
    public String UserName;
    public String Id;

    public String getId() {
        return Id;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public StudentAddedInfo getXSXXBInfo() {
        return XSXXBInfo;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setXSXXBInfo(StudentAddedInfo XSXXBInfo) {
        this.XSXXBInfo = XSXXBInfo;
    }

}
