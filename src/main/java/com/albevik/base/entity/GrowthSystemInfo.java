/*
 * Holds one level's display data as three public strings with pass-through accessors; nothing is
 * checked, so any field stays null until set.
 */
package com.albevik.base.entity;

/**
 * One level of a growth system: icon, name and the rule text.
 */
public class GrowthSystemInfo {
    /**
     * Public, so callers may read or write it directly without the accessors.
     */
    public String LevelIcon;
    public String LevelName;
    public String Remark;

    public String getLevelIcon() {
        return LevelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.LevelIcon = levelIcon;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        this.LevelName = levelName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }
}
