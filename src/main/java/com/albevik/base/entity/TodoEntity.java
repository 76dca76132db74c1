package com.albevik.base.entity;

/**
 * A to-do item shown to a parent: name, icon and whether it is done.
 */
public class TodoEntity {
    public String Name;
    public String Logo;
    public boolean IsFinished;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        this.Logo = logo;
    }

    public boolean isFinished() {
        return IsFinished;
    }
}
