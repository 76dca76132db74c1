/*
 * Request body naming the school whose banners are wanted; the only constructor takes the school
 * id, so there is no no-argument constructor.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Home banner pictures of a school.
 */
public class BannerRequest extends BaseBean {
    public String SchoolId;

    public BannerRequest(String schoolId) {
        SchoolId = schoolId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }
}
