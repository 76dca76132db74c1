package com.albevik.growthcompass4.message.bean;

/**
 * A message about an active (HDId); its name and logo are filled from the active cache.
 */
public class MessageCommonBean {
    private String id;
    private String title;
    /** 1 once the user has opened the message. */
    private int readStatus;
    private String HDId;
    private String activeName;
    private String logo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getHDId() {
        return HDId;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
