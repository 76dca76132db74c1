/*
 * Holds one person in mutual evaluation together with the context they belong to: school,
 * evaluate, stage, pjrId, term and class. EvaluateMemberInfo.mutual2Member turns it into a list
 * row, copying only id, name, photo, gender and userType. The remaining fields stay with this
 * object. There is no logic; values pass through the constructor and the accessors unchanged.
 */
package com.albevik.base.entity.evaluate;

public class MutualEntity {
    private String id;
    private int gender;
    private String name;
    private String photo;
    /**
     * userType and eobjType are separate ints. Only userType reaches the list row built by
     * mutual2Member.
     */
    private int userType;
    private int eobjType;
    private String schoolId;
    private String evaluateId;
    /**
     * stageId, pjrId, termYear, termType and classId place this record within an evaluation.
     * mutual2Member copies none of them.
     */
    private String stageId;
    private String pjrId;
    /**
     * termYear is text, while termType is an int, so the two are compared and stored differently.
     */
    private String termYear;
    private int termType;
    private String classId;

    /**
     * Parameters follow the field declaration order exactly. Several neighbouring arguments share
     * a type, such as id, name and photo, or userType and eobjType, so swapping two of them still
     * compiles.
     */
    public MutualEntity(String id, int gender, String name, String photo, int userType, int eobjType, String schoolId, String evaluateId, String stageId, String pjrId, String termYear, int termType, String classId) {
        this.id = id;
        this.gender = gender;
        this.name = name;
        this.photo = photo;
        this.userType = userType;
        this.eobjType = eobjType;
        this.schoolId = schoolId;
        this.evaluateId = evaluateId;
        this.stageId = stageId;
        this.pjrId = pjrId;
        this.termYear = termYear;
        this.termType = termType;
        this.classId = classId;
    }

    /**
     * Leaves strings null and ints 0 until the setters run.
     */
    public MutualEntity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Returned as stored; this class gives no meaning to any particular value.
     */
    public int getEobjType() {
        return this.eobjType;
    }

    public void setEobjType(int eobjType) {
        this.eobjType = eobjType;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getEvaluateId() {
        return this.evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getStageId() {
        return this.stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    /**
     * Returned as stored; mutual2Member does not copy it into the list row.
     */
    public String getPjrId() {
        return this.pjrId;
    }

    public void setPjrId(String pjrId) {
        this.pjrId = pjrId;
    }

    public String getTermYear() {
        return this.termYear;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public int getTermType() {
        return this.termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
