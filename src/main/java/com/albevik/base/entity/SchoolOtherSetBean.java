/*
 * One entry in a school's other-settings list. SchoolEntity.hasAttendance looks for the entry with
 * GLYW 2 and then checks whether its SFKQ is 1.
 */
package com.albevik.base.entity;

public class SchoolOtherSetBean {

    /**
     * GLYW : 0
     * SFKQ : 0
     */

    public int GLYW;
    public int SFKQ;

    public int getGLYW() {
        return GLYW;
    }

    public int getSFKQ() {
        return SFKQ;
    }

    public void setGLYW(int GLYW) {
        this.GLYW = GLYW;
    }

    public void setSFKQ(int SFKQ) {
        this.SFKQ = SFKQ;
    }
}
