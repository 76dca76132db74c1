package com.albevik.growthcompass4.message.bean;

/**
 * A message about an active (HDId); its name and logo are filled from the active cache.
 */
public class MessageCommonBean {
    private String HDId;
    private String activeName;
    private String logo;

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
