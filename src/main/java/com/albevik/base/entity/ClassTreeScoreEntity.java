/*
 * Holds a BJId, ssxx and ssxq value together with a double jf, int progress and level, and two
 * path strings. The class computes nothing from jf, so any link between jf, progress and level is
 * set by whoever fills it.
 */
package com.albevik.base.entity;

public class ClassTreeScoreEntity {
    private String BJId;
    private String ssxx;
    private String ssxq;
    /**
     * A double, so fractional values such as 12.5 are kept; the other numeric fields are ints.
     */
    private double jf;
    private int progress;
    private int level;
    private String treePath;
    private String treeBgPath;

    /**
     * Assigns all eight fields in declaration order; the two trailing path arguments are both
     * strings, so the compiler cannot catch them being swapped.
     */
    public ClassTreeScoreEntity(String BJId, String ssxx, String ssxq, double jf, int progress, int level, String treePath, String treeBgPath) {
        this.BJId = BJId;
        this.ssxx = ssxx;
        this.ssxq = ssxq;
        this.jf = jf;
        this.progress = progress;
        this.level = level;
        this.treePath = treePath;
        this.treeBgPath = treeBgPath;
    }

    public ClassTreeScoreEntity() {
    }

    public String getBJId() {
        return this.BJId;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public String getSsxx() {
        return this.ssxx;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public String getSsxq() {
        return this.ssxq;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public double getJf() {
        return this.jf;
    }

    public void setJf(double jf) {
        this.jf = jf;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTreePath() {
        return this.treePath;
    }

    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    public String getTreeBgPath() {
        return this.treeBgPath;
    }

    public void setTreeBgPath(String treeBgPath) {
        this.treeBgPath = treeBgPath;
    }
}
