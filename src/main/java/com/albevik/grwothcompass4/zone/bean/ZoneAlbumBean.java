package com.albevik.grwothcompass4.zone.bean;

/**
 * A cell of the class album grid: a photo (path) or, with type 1, the date header of the photos
 * uploaded together.
 */
public class ZoneAlbumBean {
    private int type;
    private String path;
    private boolean check;
    private String createTime;
    private String createUserName;

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }
}
