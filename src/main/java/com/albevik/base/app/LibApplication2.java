package com.albevik.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zenlavex.lib.utils.LogUtils;
import com.zenlavex.lib.utils.Utils;
import com.zenlavex.rxhttp.HttpManager;
import com.zenlavex.rxhttp.config.HttpConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the extras, base URL and HTTP listener. All of them are called from onCreate
 * before any activity starts.
 */
public abstract class LibApplication2 extends Application {



    private static Context appContext;// 全局context

    private static List<Activity> activities = new ArrayList<>();
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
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

}
