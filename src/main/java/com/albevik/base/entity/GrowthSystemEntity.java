/*
 * Describes one growth system of a school: its name, logo, type, an advance count and image, and
 * its list of tree levels. It implements PopupData by answering with its id and name. PXH is
 * public and also has accessors.
 */
package com.albevik.base.entity;

import java.util.List;

public class GrowthSystemEntity implements PopupData {
    private String id;
    private String name;
    private String logo;
    public int PXH;
    private int growthSystemType;
    /**
     * A boxed Integer, so it can be null, unlike the int fields; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer advanceCount;
    private String advanceImage;
    /**
     * The constructor and setLevelList store the caller's list itself, without copying it.
     */
    private List<TreeLevelEntity> levelList;
    private String schoolId;

    public GrowthSystemEntity(String id, String name, String logo, int PXH, int growthSystemType, Integer advanceCount, String advanceImage, List<TreeLevelEntity> levelList, String schoolId) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.PXH = PXH;
        this.growthSystemType = growthSystemType;
        this.advanceCount = advanceCount;
        this.advanceImage = advanceImage;
        this.levelList = levelList;
        this.schoolId = schoolId;
    }

    public GrowthSystemEntity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getPXH() {
        return this.PXH;
    }

    public void setPXH(int PXH) {
        this.PXH = PXH;
    }

    public int getGrowthSystemType() {
        return this.growthSystemType;
    }

    public void setGrowthSystemType(int growthSystemType) {
        this.growthSystemType = growthSystemType;
    }

    public Integer getAdvanceCount() {
        return this.advanceCount;
    }

    public void setAdvanceCount(Integer advanceCount) {
        this.advanceCount = advanceCount;
    }

    public String getAdvanceImage() {
        return this.advanceImage;
    }

    public void setAdvanceImage(String advanceImage) {
        this.advanceImage = advanceImage;
    }

    public List<TreeLevelEntity> getLevelList() {
        return this.levelList;
    }

    public void setLevelList(List<TreeLevelEntity> levelList) {
        this.levelList = levelList;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public String getItemId() {
        // The PopupData id is the same value getId returns.
        return id;
    }

    @Override
    public String getItemText() {
        // The item text is the name, which is null until set.
        return name;
    }
}
