/*
 * Holds one module record as plain fields read and written through getters and setters, plus an
 * in-memory list of child records of the same type. The twelve-argument constructor fills every
 * field except that child list, which is set only through setChildModuleNoDB, while the
 * no-argument constructor leaves all fields at Java defaults. Each child can hold its own child
 * list, so records can form a tree in memory.
 */
package com.albevik.base.entity;

import java.util.List;

/**
 * A cached activity module of a school; child modules arrive nested and are stored flat.
 */
public class ActiveCacheEntity {
    private String id;
    private String codeOrId;
    private String name;
    private String logo;
    private int moduleType;
    private boolean isEnable;
    /**
     * SFYXZJHD and SFKFHD are public as well as having getters and setters, so direct writes and
     * setter calls change the same value.
     */
    public int SFYXZJHD;
    private int eobjType;
    public int SFKFHD;
    private int acitveMode;
    private String FJId;
    private String schoolId;
    /**
     * Marked transient, so mappers that honour the modifier skip it; it is the only field the full
     * constructor leaves unset.
     */
    private transient List<ActiveCacheEntity> childModuleNoDB;

    public ActiveCacheEntity(String id, String codeOrId, String name, String logo, int moduleType, boolean isEnable, int SFYXZJHD, int eobjType, int SFKFHD, int acitveMode, String FJId, String schoolId) {
        this.id = id;
        this.codeOrId = codeOrId;
        this.name = name;
        this.logo = logo;
        this.moduleType = moduleType;
        this.isEnable = isEnable;
        this.SFYXZJHD = SFYXZJHD;
        this.eobjType = eobjType;
        this.SFKFHD = SFKFHD;
        this.acitveMode = acitveMode;
        this.FJId = FJId;
        this.schoolId = schoolId;
    }

    /**
     * After this constructor, the strings and the child list are null, the ints are 0 and isEnable
     * is false until setters run.
     */
    public ActiveCacheEntity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodeOrId() {
        return this.codeOrId;
    }

    public void setCodeOrId(String codeOrId) {
        this.codeOrId = codeOrId;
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

    public int getModuleType() {
        return this.moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public boolean getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public int getSFYXZJHD() {
        return this.SFYXZJHD;
    }

    public void setSFYXZJHD(int SFYXZJHD) {
        this.SFYXZJHD = SFYXZJHD;
    }

    public int getEobjType() {
        return this.eobjType;
    }

    public void setEobjType(int eobjType) {
        this.eobjType = eobjType;
    }

    public int getSFKFHD() {
        return this.SFKFHD;
    }

    public void setSFKFHD(int SFKFHD) {
        this.SFKFHD = SFKFHD;
    }

    public int getAcitveMode() {
        return this.acitveMode;
    }

    public void setAcitveMode(int acitveMode) {
        this.acitveMode = acitveMode;
    }

    public String getFJId() {
        return this.FJId;
    }

    public void setFJId(String FJId) {
        this.FJId = FJId;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public List<ActiveCacheEntity> getChildModuleNoDB() {
        return childModuleNoDB;
    }

    public void setChildModuleNoDB(List<ActiveCacheEntity> childModuleNoDB) {
        // Stores the caller's list itself, so later changes to that list show through
        // getChildModuleNoDB.
        this.childModuleNoDB = childModuleNoDB;
    }
}
