package com.albevik.base.entity;

/**
 * An index one level above the leaves (the second to last level).
 */
public class PenultIndexInfo {
    public String Id;
    public String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
