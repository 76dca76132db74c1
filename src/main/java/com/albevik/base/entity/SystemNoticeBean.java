/*
 * Holds one notice with FSSJ and JZSJ kept as strings, plus a read flag, and checks whether a
 * given time falls between those two bounds. The no-argument isEffectiveTime passes the current
 * time from DateFormatHelper.now() to the String version, which makes the comparison with
 * TimeUtils.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import app.common.DateFormatHelper;

import com.zenlavex.lib.utils.TimeUtils;

public class SystemNoticeBean {

    /**
     * ID
     */
    private String ID;
    /**
     * 通知地址
     */
    private String TZDZ;

    /**
     * 信息内容
     */
    private String XXNR;
    /**
     * 是否通知
     */
    private int SFTZ;
    /**
     * 发送时间
     */
    private String FSSJ;
    /**
     * 结束时间
     */
    private String JZSJ;

    /**
     * 所属校区
     */
    private String schoolId;
    /**
     * 是否已读
     */
    private boolean isRead;

    public String getFSSJ() {
        return FSSJ;
    }

    public void setFSSJ(String FSSJ) {
        this.FSSJ = FSSJ;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * getIsRead and isRead read the same field, and setIsRead and setRead both write it, so either
     * pair may be used.
     */
    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getJZSJ() {
        return JZSJ;
    }

    public void setJZSJ(String JZSJ) {
        this.JZSJ = JZSJ;
    }

    public int getSFTZ() {
        return SFTZ;
    }

    public void setSFTZ(int SFTZ) {
        this.SFTZ = SFTZ;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTZDZ() {
        return TZDZ;
    }

    public void setTZDZ(String TZDZ) {
        this.TZDZ = TZDZ;
    }

    public String getXXNR() {
        return XXNR;
    }

    public void setXXNR(String XXNR) {
        this.XXNR = XXNR;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public SystemNoticeBean() {
    }

    public boolean isEffectiveTime() {
        return isEffectiveTime(DateFormatHelper.now());
    }

    /**
     * 是否在有效期内
     */
    public boolean isEffectiveTime(String time) {
        String start = FSSJ;
        String end = JZSJ;
        // A null or zero-length time returns false before any comparison, so the bounds are not
        // examined in that case.
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        // Both checks accept any compareTime result above -1, that is 0 or more. All three strings
        // are handed over with the same DATE_PATTERN, and the end check runs only when the start
        // check has passed.
        boolean isAfterStart = TimeUtils.compareTime(time, start, DateFormatHelper.DATE_PATTERN) > -1;
        return isAfterStart && TimeUtils.compareTime(end, time, DateFormatHelper.DATE_PATTERN) > -1;
    }

    public SystemNoticeBean(String FSSJ, String ID, String JZSJ, int SFTZ, String TZDZ, String XXNR, String schoolId, boolean isRead) {
        this.FSSJ = FSSJ;
        this.ID = ID;
        this.JZSJ = JZSJ;
        this.SFTZ = SFTZ;
        this.TZDZ = TZDZ;
        this.XXNR = XXNR;
        this.schoolId = schoolId;
        this.isRead = isRead;
    }
}
