/*
 * Holds one school banner: its id, picture, link target, position and owning school, plus an int
 * that points to a local image instead of a picture address. Instances come from the full
 * constructor, or from the empty one followed by setters, and the class only stores and returns
 * values.
 */
package com.albevik.base.entity;

public class BannerEntity {
    private String id;
    private String picture;
    private String linkUrl;
    private int orderNum;
    private String schoolId;
    /** A bundled drawable shown when the school has no banners; never stored. */
    private transient int localPath;

    /**
     * Leaves localPath at 0, so a banner built this way has no local image until setLocalPath is
     * called.
     */
    public BannerEntity(String id, String picture, String linkUrl, int orderNum, String schoolId) {
        this.id = id;
        this.picture = picture;
        this.linkUrl = linkUrl;
        this.orderNum = orderNum;
        this.schoolId = schoolId;
    }

    public BannerEntity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getLocalPath() {
        return localPath;
    }

    public void setLocalPath(int localPath) {
        this.localPath = localPath;
    }
}
