/*
 * Holds one evaluation activity: its identity and logo, a set of int settings, and its child
 * activities, screen buttons, course names and evaluation objects. The all-arguments constructor
 * assigns every field directly, and the getters and setters pass the same references in and out.
 * As a result, the lists are shared with whoever supplied them or read them, and no copy is made
 * anywhere in the class. There is no logic beyond storing values, so any rule about which settings
 * go together lives in the code that fills and reads this object.
 */
package com.albevik.base.entity.evaluate;

import java.util.List;

public class ActiveEntity {
    private String id;
    private String name;
    private String logo;
    /**
     * Bm keeps its capitalised name; its getter and setter are getBm and setBm.
     */
    private String Bm;
    private int activeType;
    private String cacheVersion;
    private int gradeNumber;
    /**
     * HPFW and HPCS are public, unlike the other fields, so they can be changed without going
     * through setHPFW or setHPCS.
     */
    public int HPFW;
    public int HPCS;
    /**
     * Stored as an int rather than a boolean, so any non-zero value is up to the callers to
     * interpret.
     */
    private int isChildActive;
    /**
     * Child activities, each with its own stages.
     */
    private List<ActiveChildEntity> evaChildList;
    private int evalutionFormat;
    private int evaluatedObject;
    /**
     * The getter for this boolean is getIsShowRemark, not isShowRemark.
     */
    private boolean isShowRemark;
    private int activeMode;
    private int HDCPR;
    private List<ButtonEntity> evaltionButtonList;
    private List<String> allCourse;
    private List<UserEObjectEntity> userEChildList;

    /**
     * Parameters follow the field declaration order. Each list is stored by reference, so later
     * changes to a caller's list show up in this entity.
     */
    public ActiveEntity(String id, String name, String logo, String Bm, int activeType, String cacheVersion, int gradeNumber, int HPFW, int HPCS, int isChildActive, List<ActiveChildEntity> evaChildList, int evalutionFormat, int evaluatedObject, boolean isShowRemark, int activeMode, int HDCPR, List<ButtonEntity> evaltionButtonList, List<String> allCourse, List<UserEObjectEntity> userEChildList) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.Bm = Bm;
        this.activeType = activeType;
        this.cacheVersion = cacheVersion;
        this.gradeNumber = gradeNumber;
        this.HPFW = HPFW;
        this.HPCS = HPCS;
        this.isChildActive = isChildActive;
        this.evaChildList = evaChildList;
        this.evalutionFormat = evalutionFormat;
        this.evaluatedObject = evaluatedObject;
        this.isShowRemark = isShowRemark;
        this.activeMode = activeMode;
        this.HDCPR = HDCPR;
        this.evaltionButtonList = evaltionButtonList;
        this.allCourse = allCourse;
        this.userEChildList = userEChildList;
    }

    /**
     * Leaves strings and lists null, ints 0 and isShowRemark false until the setters run.
     */
    public ActiveEntity() {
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

    public String getBm() {
        return this.Bm;
    }

    public void setBm(String Bm) {
        this.Bm = Bm;
    }

    public int getActiveType() {
        return this.activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public String getCacheVersion() {
        return this.cacheVersion;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public int getGradeNumber() {
        return this.gradeNumber;
    }

    public void setGradeNumber(int gradeNumber) {
        this.gradeNumber = gradeNumber;
    }

    public int getHPFW() {
        return this.HPFW;
    }

    public void setHPFW(int HPFW) {
        this.HPFW = HPFW;
    }

    public int getHPCS() {
        return this.HPCS;
    }

    public void setHPCS(int HPCS) {
        this.HPCS = HPCS;
    }

    public int getIsChildActive() {
        return this.isChildActive;
    }

    public void setIsChildActive(int isChildActive) {
        this.isChildActive = isChildActive;
    }

    /**
     * Returns the stored list itself, which may be null, so callers must check before iterating.
     */
    public List<ActiveChildEntity> getEvaChildList() {
        return this.evaChildList;
    }

    public void setEvaChildList(List<ActiveChildEntity> evaChildList) {
        this.evaChildList = evaChildList;
    }

    public int getEvalutionFormat() {
        return this.evalutionFormat;
    }

    public void setEvalutionFormat(int evalutionFormat) {
        this.evalutionFormat = evalutionFormat;
    }

    public int getEvaluatedObject() {
        return this.evaluatedObject;
    }

    public void setEvaluatedObject(int evaluatedObject) {
        this.evaluatedObject = evaluatedObject;
    }

    public boolean getIsShowRemark() {
        return this.isShowRemark;
    }

    public void setIsShowRemark(boolean isShowRemark) {
        this.isShowRemark = isShowRemark;
    }

    public int getActiveMode() {
        return this.activeMode;
    }

    public void setActiveMode(int activeMode) {
        this.activeMode = activeMode;
    }

    public int getHDCPR() {
        return this.HDCPR;
    }

    public void setHDCPR(int HDCPR) {
        this.HDCPR = HDCPR;
    }

    /**
     * Returns the stored button list or null. Each ButtonEntity in it carries a ButtonType code.
     */
    public List<ButtonEntity> getEvaltionButtonList() {
        return this.evaltionButtonList;
    }

    public void setEvaltionButtonList(List<ButtonEntity> evaltionButtonList) {
        this.evaltionButtonList = evaltionButtonList;
    }

    public List<String> getAllCourse() {
        return this.allCourse;
    }

    public void setAllCourse(List<String> allCourse) {
        this.allCourse = allCourse;
    }

    /**
     * Same sharing as the other lists: edits through the returned list change this entity.
     */
    public List<UserEObjectEntity> getUserEChildList() {
        return this.userEChildList;
    }

    public void setUserEChildList(List<UserEObjectEntity> userEChildList) {
        this.userEChildList = userEChildList;
    }
}
