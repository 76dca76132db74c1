package com.albevik.base.entity.evaluate;

/**
 * A button of an activity's evaluation screen; ButtonType tells what it does (2 evaluate
 * again, 12 evaluate).
 */
public class ButtonEntity {
    public int ButtonType;

    public int getButtonType() {
        return ButtonType;
    }

    public void setButtonType(int buttonType) {
        this.ButtonType = buttonType;
    }
}
