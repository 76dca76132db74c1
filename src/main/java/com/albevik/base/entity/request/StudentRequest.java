/*
 * A BaseBean request holder with public fields and plain accessors. IsDelete is an int flag that
 * stays 0 unless set, and the setter accepts any value.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * People of a school; IsDelete 1 leaves out deleted ones.
 */
public class StudentRequest extends BaseBean {
    public String SchoolId;
    public int IsDelete;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        this.IsDelete = isDelete;
    }
}
