/*
 * Plain record pairing an evaluation id with a user id and a school id, plus an int count. Values
 * go in through the four-argument constructor or the setters and come out through the getters
 * unchanged.
 */
package com.albevik.base.entity;

public class LimitEvaluateEntity {
    private String evaluateId;
    private String userId;
    /**
     * A primitive, so an instance from the empty constructor starts at 0 rather than null; no
     * range is enforced, so negative values are accepted.
     */
    private int count;
    private String schoolId;

    public LimitEvaluateEntity(String evaluateId, String userId, int count, String schoolId) {
        this.evaluateId = evaluateId;
        this.userId = userId;
        this.count = count;
        this.schoolId = schoolId;
    }

    public LimitEvaluateEntity() {
    }

    public String getEvaluateId() {
        return this.evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
