/*
 * Groups an activity's id, name, logo and type with its list of ChartChildSetupDetailBean entries
 * and a total score, as serializable data filled through constructors and setters.
 */
package com.albevik.growthcompass4.quarerix.bean;

import java.io.Serializable;
import java.util.List;

public class SetupDetailInfo implements Serializable {
    private static final long serialVersionUID = -7899328827782011358L;
    /**
     * 活动id
     */
    String activeId;
    /**
     * 活动名称
     */
    String activeName;
    /**
     * 活动logo
     */
    String activeLogo;
    /**
     * 活动类型
     */
    int activeType;
    /**
     * Java serialization only succeeds if the list implementation is itself serializable; its
     * elements already are.
     */
    List<ChartChildSetupDetailBean> indexList;
    /**
     * Stored on its own through setTotalScore; nothing in this class derives it from indexList.
     */
    double totalScore;

    public SetupDetailInfo() {
    }

    /**
     * Leaves activeType at 0, indexList null and totalScore 0.0 until their setters run.
     */
    public SetupDetailInfo(String activeId, String activeName, String activeLogo) {
        this.activeId = activeId;
        this.activeName = activeName;
        this.activeLogo = activeLogo;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getActiveLogo() {
        return activeLogo;
    }

    public void setActiveLogo(String activeLogo) {
        this.activeLogo = activeLogo;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<ChartChildSetupDetailBean> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<ChartChildSetupDetailBean> indexList) {
        this.indexList = indexList;
    }
}
