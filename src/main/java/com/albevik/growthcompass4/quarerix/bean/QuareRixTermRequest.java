/*
 * Request body carrying only a SchoolId, keyed by its public field name.
 */
package com.albevik.growthcompass4.quarerix.bean;

/**
 * 请求条件-学校ID
 *
 */

public class QuareRixTermRequest {

    public String SchoolId;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }
}
