package com.albevik.base.entity.quarerix;

/**
 * How a study model is shown: ActiveType picks the answer columns, StudyType 2 shows scores.
 */
public class StudyModelBean {
    public int ActiveType;
    public int StudyType;

    public int getActiveType() {
        return ActiveType;
    }

    public void setActiveType(int activeType) {
        this.ActiveType = activeType;
    }

    public int getStudyType() {
        return StudyType;
    }

    public void setStudyType(int studyType) {
        this.StudyType = studyType;
    }
}
