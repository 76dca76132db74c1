package com.albevik.base.entity;

/**
 * Latest system notices of an area.
 */
public class SystemNoticeRequest extends BaseBean {
    public String AreaId;

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        this.AreaId = areaId;
    }
}
