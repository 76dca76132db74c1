package com.albevik.base.entity;

/**
 * A plain id and name shown in a pop-up or flex list.
 */
public class SimplePopInfo implements PopupData {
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

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return Name;
    }
}
