/*
 * Holds the data for one function entry: a title, an int logo, a code, whether to show a separator
 * line, and optional right-hand text. Note that the constructor takes its arguments in the order
 * title, logo, code, showLine, and rightText can only be set afterwards through its setter.
 */
package com.albevik.base.entity;

public class MineFunctionBean {
    private String code;
    private String title;
    private int logo;
    private boolean showLine;
    private String rightText;
    public MineFunctionBean(String title, int logo,String code, boolean showLine) {
        this.title = title;
        this.logo = logo;
        this.code = code;
        this.showLine = showLine;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
