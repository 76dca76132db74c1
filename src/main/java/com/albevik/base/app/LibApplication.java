package com.albevik.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zenlavex.lib.utils.LogUtils;
import com.zenlavex.lib.utils.Utils;
import com.zenlavex.rxhttp.HttpManager;
import com.zenlavex.rxhttp.config.HttpConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the extras, base URL and HTTP listener. All of them are called from onCreate
 * before any activity starts. It keeps the list of live activities, oldest first.
 */
public abstract class LibApplication extends Application {

    public static LibApplication instance;



    private static Context appContext;// 全局context

    private static List<Activity> activities = new ArrayList<>();
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Utils is set up before initExtras and HttpManager after it. Subclass setup may therefore
        // use Utils and prepare state that getBaseUrl and getHttpListener read.
        initUtils();
        initExtras();
        initLogger();
        // init must run before baseUrl(...).build().
        HttpManager.init(getApplicationContext(), "token");
        HttpManager.baseUrl(getBaseUrl()).listener(getHttpListener()).build();
    }

    /**
     * Description: 初始化工具类
     */
    private void initUtils() {
        Utils.init(getApplicationContext());
    }

    /**
     * Description: 日志初始化
     */
    private void initLogger() {
        new LogUtils.Builder()
                .setLogSwitch(true)
                .setConsoleSwitch(true)
                .setGlobalTag(null)
                .setLogHeadSwitch(true)
                .setLog2FileSwitch(true)
                .setDir("")
                .setBorderSwitch(true)
                .setConsoleFilter(2)
                .setFileFilter(2);
    }


    /**
     * 初始化额外功能
     */
    protected abstract void initExtras();

    /**
     * 加载baseurl
     */
    protected abstract String getBaseUrl();

    protected abstract HttpConfig.HttpListener getHttpListener();

    /** The most recently created activity that is still alive, or null. */
    public static Activity currentActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /** Finishes every live activity (on the main thread); activities started later stay. */
    public static void finishAllActivities() {
        List<Activity> live;
        synchronized (activities) {
            live = new ArrayList<>(activities);
        }
        for (Activity activity : live) {
            activity.runOnUiThread(activity::finish);
        }
    }

    /** Leaves the app's screens: every live activity is finished. */
    public void exit() {
        finishAllActivities();
    }

    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle state) {
            synchronized (activities) {
                activities.add(activity);
            }
        }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }
    }
}
