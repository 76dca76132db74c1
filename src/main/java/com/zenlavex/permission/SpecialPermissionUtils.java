package com.zenlavex.permission;

import android.content.Context;
import android.provider.Settings;

/**
 * Permissions granted on settings screens rather than through the runtime dialog.
 */
public final class SpecialPermissionUtils {

    private SpecialPermissionUtils() {
    }

    public static boolean canRequestInstallPackages(Context context) {
        return context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
