/*
 * Carries a user profile as public fields with matching getters and setters, and extends BaseBean.
 * The accessors add no checks, so reading or writing a field directly gives the same result as
 * going through them.
 */
package com.albevik.base.entity;

public class UserInfoBean extends BaseBean {
    public String UserId;
    public String Name;
    public String HeadImgUrl;
    /**
     * Plain ints with no range check, so an unset value is 0.
     */
    public int Gender;
    public int UserType;
    /**
     * Stored under the name Birthdate while its accessors are named getBirthday and setBirthday,
     * so anything that maps by field name sees Birthdate.
     */
    public String Birthdate;
    public String SchoolId;
    public String GradeId;
    public String ClassId;
    public String ContractAdress;
    public String ContractTel;
    public String Email;
    public String Hobbies;

    /**
     * Reads Birthdate. This is the one accessor pair here whose name differs from its field.
     */
    public String getBirthday() {
        return Birthdate;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getContractAdress() {
        return ContractAdress;
    }

    public String getContractTel() {
        return ContractTel;
    }

    public String getEmail() {
        return Email;
    }

    public int getGender() {
        return Gender;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public String getHobbies() {
        return Hobbies;
    }

    public String getName() {
        return Name;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getUserId() {
        return UserId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setBirthday(String birthday) {
        Birthdate = birthday;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setContractAdress(String contractAdress) {
        ContractAdress = contractAdress;
    }

    public void setContractTel(String contractTel) {
        ContractTel = contractTel;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public void setHobbies(String hobbies) {
        Hobbies = hobbies;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

}
