/*
 * Bundles a list of StudentEntity objects with two string fields, SSXX and BJID, on top of
 * BaseBean.
 */
package com.albevik.base.entity;

import java.util.List;

public class StudentNumberRequest extends BaseBean {

    public List<StudentEntity> StrudentList;
    public String SSXX;
    public String BJID;


    public List<StudentEntity> getStrudentList() {
        return StrudentList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen here.
     */
    public void setStrudentList(List<StudentEntity> strudentList) {
        StrudentList = strudentList;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public String getBJID() {
        return BJID;
    }

    public void setBJID(String BJID) {
        this.BJID = BJID;
    }



}
