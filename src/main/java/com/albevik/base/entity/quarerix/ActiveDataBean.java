package com.albevik.base.entity.quarerix;

/**
 * A row of a growth report: name, level and content; DataType picks how it is shown and IsHome
 * the home layout.
 */
public class ActiveDataBean {
    public String Name;
    public String Level;
    public String Content;
    public int DataType;
    public boolean IsHome;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        this.Level = level;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public int getDataType() {
        return DataType;
    }

    public void setDataType(int dataType) {
        this.DataType = dataType;
    }

    public boolean isHome() {
        return IsHome;
    }
}
