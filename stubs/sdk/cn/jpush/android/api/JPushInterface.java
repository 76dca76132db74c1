// Stand-in for the JPush SDK (cn.jpush.android:jpush, not served here): no push server is reached.
// It keeps its settings in the app's preferences and gives this install a registration id that
// stays the same until the app's data is cleared. A push that arrives is handed on as JPush does
// when its notification is tapped: a broadcast ACTION_NOTIFICATION_OPENED to the app.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import java.util.UUID;

public final class JPushInterface {
    private static final String PREFS = "jpush_standin";
    private static boolean debugMode;

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    /** Whether the SDK may start extra push channels; stored only. */
    public static void setSmartPushEnable(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("smart_push", enabled).apply();
    }

    /** Registers this install: creates its registration id if it has none yet. */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debugMode) Log.d("JPushInterface", "init, registration id " + id);
    }

    /** The registration id of this install, created on first use. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** The device id (Android id), or "" when the device has none. */
    public static String getUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A push for this install arrived and its notification was tapped: tells the app's receivers. */
    public static void openNotification(Context context, String title, String alert) {
        context.sendBroadcast(new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_TITLE, title).putExtra(EXTRA_ALERT, alert));
    }
}
