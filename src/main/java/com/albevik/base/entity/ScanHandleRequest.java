/*
 * Request body carrying the BJId and SBId strings for a scan handling call; it adds only these two
 * public fields and their accessors to BaseBean.
 */
package com.albevik.base.entity;

/**
 * 扫描处理
 */
public class ScanHandleRequest extends BaseBean {
    /**
     * SBId : string
     * BJId : string
     */

    public String BJId;
    public String SBId;

    public String getBJId() {
        return BJId;
    }

    public String getSBId() {
        return SBId;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setSBId(String SBId) {
        this.SBId = SBId;
    }
}
