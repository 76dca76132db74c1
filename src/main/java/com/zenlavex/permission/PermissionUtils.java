package com.zenlavex.permission;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * The install and overlay permissions are granted in settings, so their live state is asked
     * of {@link SpecialPermissionUtils}; the others are runtime permissions.
     */
    public static boolean isGranted(Context context, String permission) {
        if (android.Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return SpecialPermissionUtils.canRequestInstallPackages(context);
        }
        if (android.Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return SpecialPermissionUtils.canDrawOverlays(context);
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
