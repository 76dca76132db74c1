/*
 * Reports the manufacturer from Build, plus a random UUID stored in the private "device"
 * preferences file.
 */
package com.zenlavex.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** A random id made on first use and kept for this installation. */
    public static synchronized String getUuid() {
        SharedPreferences sp = Utils.getContext().getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        // synchronized makes concurrent first calls agree on one UUID; apply writes in the
        // background but updates the in-memory value at once.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
