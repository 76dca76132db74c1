package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Custom indexes of a user in an activity, or the indexes of an activity in a school.
 */
public class EvalutionIndexRequest extends BaseBean {
    public String UserId;
    public String EvaltionId;
    public String EvaId;
    public String SchoolId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public void setEvaltionId(String evaltionId) {
        this.EvaltionId = evaltionId;
    }

    public String getEvaId() {
        return EvaId;
    }

    public void setEvaId(String evaId) {
        this.EvaId = evaId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }
}
