package com.albevik.base.entity;

/**
 * Turns the code an activity is listed under into the id its scores are reported under. An
 * evaluation activity reports under its own id, so the code is that id.
 */
public final class MenuType {

    private MenuType() {
    }

    public static String findTypeByCode(String code) {
        return code;
    }
}
