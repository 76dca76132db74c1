package com.albevik.base.entity;

/**
 * An area (region) by its code, or a school of an area; ApiPath is the server address the school's
 * data is served from.
 */
public class AreaBean {
    public String Code;
    public String Name;
    public String ApiPath;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getApiPath() {
        return ApiPath;
    }

    public void setApiPath(String apiPath) {
        this.ApiPath = apiPath;
    }
}
