/*
 * Plain holder pairing a teacher id and an evaluation id with the list of text templates for them.
 * The constructor keeps the caller's list by reference, so later changes to that list show here
 * too, and the no-argument constructor leaves all three null.
 */
package com.albevik.base.entity.evaluate;

import java.util.List;

public class TemplateEntity {
    private String teacherId;
    private String evaluateId;
    private List<TemplateInfo> infoList;

    public TemplateEntity(String teacherId, String evaluateId, List<TemplateInfo> infoList) {
        this.teacherId = teacherId;
        this.evaluateId = evaluateId;
        this.infoList = infoList;
    }

    public TemplateEntity() {
    }

    public String getTeacherId() {
        return this.teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getEvaluateId() {
        return this.evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public List<TemplateInfo> getInfoList() {
        return this.infoList;
    }

    public void setInfoList(List<TemplateInfo> infoList) {
        this.infoList = infoList;
    }
}
