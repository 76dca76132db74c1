package com.albevik.growthcompass4.quarerix.bean;

/**
 * One named entry with a points value JF, stored as a double so fractional values such as 4.5 are
 * kept.
 */
public class PointsInfo {
    
    /**
     * JF : 4
     * Name : 拼音
     */
    public double JF;
    public String Name;
    
    public double getJF() {
        return JF;
    }
    
    public String getName() {
        return Name;
    }
    
    public void setJF(double JF) {
        this.JF = JF;
    }
    
    public void setName(String Name) {
        this.Name = Name;
    }
}
