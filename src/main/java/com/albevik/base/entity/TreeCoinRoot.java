/*
 * Holds one student's coin count and level as ints next to the student id. Both numbers are 0
 * after the empty constructor, any value, negative included, is stored as given, and the level is
 * not derived from the coin count here.
 */
package com.albevik.base.entity;

public class TreeCoinRoot {
    private String studentId;
    private int coinCount;
    private int level;

    public TreeCoinRoot(String studentId, int coinCount, int level) {
        this.studentId = studentId;
        this.coinCount = coinCount;
        this.level = level;
    }

    public TreeCoinRoot() {
    }

    public String getStudentId() {
        return this.studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getCoinCount() {
        return this.coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
