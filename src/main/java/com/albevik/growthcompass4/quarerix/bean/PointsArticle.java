package com.albevik.growthcompass4.quarerix.bean;

/**
 * One named entry with an integer count. There is no SerializedName, so JSON keys must match the
 * public field names Count and Name exactly.
 */
public class PointsArticle {
    
    /**
     * Count : 1
     * Name : 资深印象
     */

    public int Count;
    public String Name;

    public int getCount() {
        return Count;
    }

    public String getName() {
        return Name;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
