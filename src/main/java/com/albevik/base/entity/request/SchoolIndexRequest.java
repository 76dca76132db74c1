/*
 * A BaseBean request holder with public fields and plain accessors. IndexType is an int that is 0
 * until set, and no value is checked.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Evaluation indexes of a school of one type.
 */
public class SchoolIndexRequest extends BaseBean {
    public String SchoolId;
    public int IndexType;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public int getIndexType() {
        return IndexType;
    }

    public void setIndexType(int indexType) {
        this.IndexType = indexType;
    }
}
