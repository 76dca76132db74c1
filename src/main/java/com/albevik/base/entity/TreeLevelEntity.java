/*
 * Describes one tree level for a school: id, name, tree type, level count, icon and start score.
 * TreeLevelEntityCoverter writes lists of these with a default Gson, so each field name becomes a
 * JSON key in the stored text. Renaming a field changes its key, and text already stored under the
 * old key would no longer fill it.
 */
package com.albevik.base.entity;

public class TreeLevelEntity {
    private String id;
    private String name;
    /**
     * treeType and levelCount are 0 after the empty constructor, and neither is range-checked.
     */
    private int treeType;
    private int levelCount;
    private String levelIcon;
    /**
     * A double, so fractional start scores are kept; nothing here checks that start scores rise
     * from one level to the next.
     */
    private double startScore;
    private String schoolId;

    public TreeLevelEntity(String id, String name, int treeType, int levelCount, String levelIcon, double startScore, String schoolId) {
        this.id = id;
        this.name = name;
        this.treeType = treeType;
        this.levelCount = levelCount;
        this.levelIcon = levelIcon;
        this.startScore = startScore;
        this.schoolId = schoolId;
    }

    public TreeLevelEntity() {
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

    public int getTreeType() {
        return this.treeType;
    }

    public void setTreeType(int treeType) {
        this.treeType = treeType;
    }

    public int getLevelCount() {
        return this.levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public String getLevelIcon() {
        return this.levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public double getStartScore() {
        return this.startScore;
    }

    public void setStartScore(double startScore) {
        this.startScore = startScore;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
