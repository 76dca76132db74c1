package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Area or school list query of an area code; with no code it asks for every area.
 */
public class AreaRequest extends BaseBean {
    public String AreaCode;

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        this.AreaCode = areaCode;
    }
}
