/*
 * Runs a runtime permission request from any Context by starting a separate Activity with a
 * transparent status bar, then reports the still-denied permissions through a callback. start
 * stores the callback in a static field and puts the permission names in the intent. onCreate
 * drops the permissions already granted. requestPending then opens the install-packages and
 * overlay settings screens one at a time before asking for the rest in one system dialog. Every
 * path that calls finish() first sets the static callback to null, and a second start before then
 * replaces it.
 */
package com.zenlavex.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Limited to API 23 and up, because Activity.requestPermissions exists only from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class PermissionActivity extends Activity {

    /**
     * This is static so the caller's callback reaches the instance the system creates. Because it
     * is static, only one request can be in flight at a time.
     */
    private static PermissionCallback callback;

    public static void start(Context context, String[] permissions, PermissionCallback callback) {
        PermissionActivity.callback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        // NEW_TASK lets start be called with a non-Activity Context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("permissions", permissions);
        context.startActivity(intent);
    }

    public static void start(Context context, List<String> permissions, PermissionCallback callback) {
        // Converts the list to an array and delegates. A null list throws NullPointerException
        // here.
        start(context, permissions.toArray(new String[permissions.size()]), callback);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        handleIntent();
    }

    /**
     * Starts empty. handleIntent replaces it with the ungranted subset, and later steps remove
     * entries as special permissions are allowed.
     */
    List<String> pendingPermissions = new ArrayList<>();


    private void handleIntent() {
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        // Without permissions or a callback there is nothing to ask or report, so the activity
        // closes at once.
        if (permissions == null || callback == null) {
            callback = null;
            finish();
            return;
        }
        //如果权限已授予
        pendingPermissions = filterUngranted(permissions);
        if (pendingPermissions.size() == 0) {
            respondEmpty();
        } else {
            requestPending();
        }
    }

    /**
     * Set once the user returns from the matching settings screen, so requestPending does not open
     * that screen again even if the permission is still missing.
     */
    boolean returnedFromInstallSettings;
    boolean returnedFromOverlaySettings;

    /**
     * Checks install-packages first, then overlay. Each check may open a settings screen and
     * return, and onActivityResult calls back in here afterwards. Example: with both missing plus
     * CAMERA pending, the first pass opens install settings, the second opens overlay settings,
     * and the third sends whatever is still pending to the system dialog.
     */
    private void requestPending() {
        //安装权限
        if (pendingPermissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            // If installs are already allowed, the permission is dropped, and an emptied list is
            // reported as success at once.
            if (SpecialPermissionUtils.canRequestInstallPackages(this)) {
                pendingPermissions.remove(Manifest.permission.REQUEST_INSTALL_PACKAGES);
                if (pendingPermissions.size() == 0) {
                    respondEmpty();
                    return;
                }
            } else if (!returnedFromInstallSettings) {
                openInstallSourceSettings();
                return;
            }
        }
        //显示在其他应用的上层权限
        if (pendingPermissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            // The overlay check follows the same pattern: drop it if allowed, or open its screen
            // once if not.
            if (SpecialPermissionUtils.canDrawOverlays(this)) {
                pendingPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
                if (pendingPermissions.size() == 0) {
                    respondEmpty();
                    return;
                }
            } else if (!returnedFromOverlaySettings) {
                openOverlaySettings();
                return;
            }
        }


        // The list can be empty here when onActivityResult removed the last special permission. An
        // empty list is then reported, as respondEmpty does.
        if (pendingPermissions.isEmpty()) {
            callback.onResult(pendingPermissions);
            callback = null;
            finish();
        } else {
            // 663 is the request code that onRequestPermissionsResult matches.
            requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 663);
        }
    }

    private void respondEmpty() {
        callback.onResult(new ArrayList<>());
        callback = null;
        finish();
    }

    /**
     * Keeps only the names PermissionUtils reports as not granted, in input order. Duplicates in
     * the input stay duplicated.
     */
    private List<String> filterUngranted(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(this, permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each name whose grant result is not PERMISSION_GRANTED is reported as denied. Empty
        // arrays give an empty denied list.
        if (requestCode == 663) {
            List<String> deniedFinal = new ArrayList<>();
            for (int index = 0; index < permissions.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    deniedFinal.add(permissions[index]);
                }
            }

            // If the callback was already cleared, nothing is reported and finish() is not called
            // here.
            if (callback != null) {
                callback.onResult(deniedFinal);
                callback = null;
                finish();
            }
        }
    }

    /**
     * 沉浸式状态栏
     */
    private void setTransparentStatusBar() {
        // The flags let content draw under a transparent status bar. setStatusBarColor exists only
        // from API 21, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 打开安装权限页面
     */
    private void openInstallSourceSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        // 0xd5 is matched in onActivityResult to mark the return from this screen.
        startActivityForResult(intent, 0xd5);
    }

    /**
     * 打开悬浮窗设置页面
     */
    private void openOverlaySettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        // 0xd6 marks the return from the overlay settings screen in onActivityResult.
        startActivityForResult(intent, 0xd6);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0xd5:
                returnedFromInstallSettings = true;
                // -1 is Activity.RESULT_OK, and only then is the entry dropped here. Otherwise
                // requestPending checks the real state again.
                if (resultCode == -1) {
                    pendingPermissions.remove(Manifest.permission.REQUEST_INSTALL_PACKAGES);
                }
                break;
            case 0xd6:
                returnedFromOverlaySettings = true;
                if (resultCode == -1) {
                    pendingPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
                }
                break;
        }

        // Continues the flow whatever the result code, moving on to the next special permission or
        // to the system dialog.
        requestPending();
    }

    /**
     * Receives the permissions still denied. The list is empty when nothing is left denied.
     */
    public interface PermissionCallback {
        void onResult(List<String> deniedPermissions);
    }
}
