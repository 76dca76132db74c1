package com.albevik.base.entity;

/**
 * An item of a pop-up list: the id it is chosen by and the text shown for it.
 */
public interface PopupData {
    String getItemId();

    String getItemText();
}
