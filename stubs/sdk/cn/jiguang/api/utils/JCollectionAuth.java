// Stand-in for the JCore SDK's consent switch (cn.jiguang, not served here): stores whether the
// user allowed the push SDK to collect data; nothing is sent anywhere.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE)
                .edit().putBoolean("collection_auth", auth).apply();
    }
}
