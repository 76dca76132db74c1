package com.albevik.grwothcompass4.zone.bean;

/**
 * A picture of an album record; check marks it for deletion.
 */
public class AlbumPictureInfo {
    private String id;
    private String url;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
