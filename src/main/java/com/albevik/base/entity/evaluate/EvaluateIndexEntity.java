/*
 * Groups one evaluation's custom index items with the school, user and evaluate ids they belong to
 * and an EObjects string. The constructor and the setters store the list reference as given,
 * without copying it.
 */
package com.albevik.base.entity.evaluate;

import java.util.List;

public class EvaluateIndexEntity {
    private String schoolId;
    private String userId;
    private String evaluateId;
    private String EObjects;
    /**
     * Index items for this evaluation; each item may carry its own child items, user input and
     * attachments.
     */
    private List<EvalutionIndexInfo> customList;

    /**
     * Parameters follow the field order; the list is kept by reference.
     */
    public EvaluateIndexEntity(String schoolId, String userId, String evaluateId, String EObjects, List<EvalutionIndexInfo> customList) {
        this.schoolId = schoolId;
        this.userId = userId;
        this.evaluateId = evaluateId;
        this.EObjects = EObjects;
        this.customList = customList;
    }

    /**
     * Leaves every field null.
     */
    public EvaluateIndexEntity() {
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEvaluateId() {
        return this.evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEObjects() {
        return this.EObjects;
    }

    public void setEObjects(String EObjects) {
        this.EObjects = EObjects;
    }

    public List<EvalutionIndexInfo> getCustomList() {
        return this.customList;
    }

    public void setCustomList(List<EvalutionIndexInfo> customList) {
        this.customList = customList;
    }
}
