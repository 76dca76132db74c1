/*
 * Stores the application context given to init, and when it is an Application, registers lifecycle
 * callbacks. The callbacks keep a weak reference to the activity created or resumed most recently.
 * The other utils read the context through getContext, which throws until init has run.
 */
package com.zenlavex.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the application context for the other utils. {@link #init} is called once from the
 * Application; it also tracks the resumed activity.
 */
public final class Utils {

    private static Context context;
    /**
     * Weak so that a finished activity can still be garbage-collected; it starts empty, so
     * getTopActivity returns null before any activity event.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private Utils() {
    }

    public static void init(Context ctx) {
        // The application context is kept instead of the caller's, so no activity is held for the
        // life of the process.
        context = ctx.getApplicationContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { topActivity = new WeakReference<>(activity); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { topActivity = new WeakReference<>(activity); }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) {
                    // Clears only when the destroyed activity is the stored one; destroying a
                    // background activity leaves the top one in place.
                    if (topActivity.get() == activity) {
                        topActivity = new WeakReference<>(null);
                    }
                }
            });
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) has not been called");
        }
        return context;
    }

    /** The activity created or resumed last and not yet destroyed, or null. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }
}
