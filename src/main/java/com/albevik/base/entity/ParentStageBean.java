/*
 * Holds a stage's Id with its begin and end times kept as strings, and answers time questions by
 * passing those strings, with DateFormatHelper.DATE_FORMAT, to TimeUtils.
 */
package com.albevik.base.entity;

import app.common.DateFormatHelper;

import com.zenlavex.lib.utils.TimeUtils;

public class ParentStageBean {

    private String Id;
    private String BeginTime;
    private String EndTime;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public boolean isCurrentStage() {
        return TimeUtils.nowTimeBelong(BeginTime,EndTime, DateFormatHelper.DATE_FORMAT);
    }

    public boolean isStart() {
        // Returns true whenever compareTime returns 0 or more, because the check is greater than
        // -1.
        return TimeUtils.compareTime(BeginTime, DateFormatHelper.DATE_FORMAT) > -1;
    }
}
