/*
 * Carries one string field, SKJS, read either directly or through its getter and setter.
 */
package com.albevik.base.entity.request;

public class TeacherByCourseBean {

    public String SKJS;

    public String getSKJS() {
        return SKJS;
    }

    public void setSKJS(String SKJS) {
        this.SKJS = SKJS;
    }
}
