/*
 * Carries the answer of ZoneStudentPresenter.loadUserGrowthAdvance: a logo holder with the JJTB
 * icon, an info holder with imagePath, and a list of label strings. There are no setters, and any
 * part missing from the answer stays null.
 */
package com.albevik.grwothcompass4.zone.bean;

import java.util.List;

/**
 * A student's growth advance: the level's icon (JJTB), the advance picture and the labels earned.
 */
public class GrowthAdvanceBean {
    private AdvanceLogoBean advanceLogoBean;
    private AdvanceInfo advanceInfo;
    private List<String> lableList;

    public AdvanceLogoBean getAdvanceLogoBean() {
        return advanceLogoBean;
    }

    public AdvanceInfo getAdvanceInfo() {
        return advanceInfo;
    }

    public List<String> getLableList() {
        return lableList;
    }

    /**
     * Static nested classes, so each holder can exist without an enclosing GrowthAdvanceBean.
     */
    public static class AdvanceLogoBean {
        private String JJTB;

        public String getJJTB() {
            return JJTB;
        }
    }

    public static class AdvanceInfo {
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
