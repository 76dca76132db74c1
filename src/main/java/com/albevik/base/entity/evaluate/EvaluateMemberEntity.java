/*
 * Ties one member, with a name and an int user type, to an evaluate id and a school id. It only
 * stores values and checks none of them.
 */
package com.albevik.base.entity.evaluate;

public class EvaluateMemberEntity {
    private String evaluateId;
    private String memberId;
    private String name;
    private int userType;
    private String schoolId;

    /**
     * Arguments are stored in field order with no checks, so null ids are accepted.
     */
    public EvaluateMemberEntity(String evaluateId, String memberId, String name, int userType, String schoolId) {
        this.evaluateId = evaluateId;
        this.memberId = memberId;
        this.name = name;
        this.userType = userType;
        this.schoolId = schoolId;
    }

    /**
     * Leaves strings null and userType 0.
     */
    public EvaluateMemberEntity() {
    }

    public String getEvaluateId() {
        return this.evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
