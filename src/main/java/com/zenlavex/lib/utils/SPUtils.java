/*
 * Each put is its own edit-and-apply, and each get reads straight from the preferences.
 */
package com.zenlavex.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file per name, of the context given to Utils.init (the platform caches
 * the files); writes are applied asynchronously.
 */
public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        // Each call makes a new wrapper, but the platform hands out one SharedPreferences per
        // name, so wrappers for the same name see each other's writes.
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values immediately and writes to disk in the background, so
        // a get right after a put sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** "" when the key is absent. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        // A key stored with a different type makes the getters throw ClassCastException.
        return sp.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
