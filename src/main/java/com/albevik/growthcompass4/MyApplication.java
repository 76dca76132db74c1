package com.albevik.growthcompass4;

import android.content.SharedPreferences;

import com.albevik.base.app.LibApplication;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.UserBean;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$base;
import com.alibaba.android.arouter.routes.ARouter$$Group$$evaluate;
import com.alibaba.android.arouter.routes.ARouter$$Group$$exchange;
import com.alibaba.android.arouter.routes.ARouter$$Group$$index;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$manage;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ai;
import com.alibaba.android.arouter.routes.ARouter$$Group$$elective;
import com.alibaba.android.arouter.routes.ARouter$$Group$$home;
import com.alibaba.android.arouter.routes.ARouter$$Group$$homework;
import com.alibaba.android.arouter.routes.ARouter$$Group$$attendance;
import com.alibaba.android.arouter.routes.ARouter$$Group$$comment;
import com.alibaba.android.arouter.routes.ARouter$$Group$$quarerix;
import com.alibaba.android.arouter.routes.ARouter$$Group$$report;
import com.alibaba.android.arouter.routes.ARouter$$Group$$setting;
import com.alibaba.android.arouter.routes.ARouter$$Group$$assistant;
import com.alibaba.android.arouter.routes.ARouter$$Group$$notice;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;
import com.alibaba.android.arouter.routes.ARouter$$Group$$plan;
import com.alibaba.android.arouter.routes.ARouter$$Group$$zone;
import com.zenlavex.lib.utils.SPUtils;
import com.zenlavex.rxhttp.HttpManager;
import com.zenlavex.rxhttp.config.HttpConfig;

import app.common.AppInitializer;
import app.common.CacheManager2;
import app.common.GrowthDbManager;
import app.common.ServerConfig;

/**
 * The app: opens the database, registers the route tables and starts ARouter, and (through
 * LibApplication) Utils and HttpManager with the server address of ServerConfig; the SDKs start
 * once the user has agreed to the privacy policy. Teacher or parent app: the role setting that
 * ThemeManager reads ("AppRole" preferences, key "role").
 */
public class MyApplication extends LibApplication {

    /** The route tables, one per group (a path's first segment). A screen package adds its group's table here. */
    static final IRouteGroup[] ROUTE_GROUPS = {
            new ARouter$$Group$$arouter(), new ARouter$$Group$$base(),
            new ARouter$$Group$$evaluate(), new ARouter$$Group$$index(),
            new ARouter$$Group$$login(), new ARouter$$Group$$manage(),
            new ARouter$$Group$$ai(), new ARouter$$Group$$elective(), new ARouter$$Group$$quarerix(),
            new ARouter$$Group$$report(), new ARouter$$Group$$setting(),
            new ARouter$$Group$$home(), new ARouter$$Group$$exchange(),
            new ARouter$$Group$$homework(), new ARouter$$Group$$attendance(), new ARouter$$Group$$comment(),
            new ARouter$$Group$$assistant(), new ARouter$$Group$$notice(), new ARouter$$Group$$message(),
            new ARouter$$Group$$plan(), new ARouter$$Group$$zone(),
    };

    /** Privacy consent: preferences file and boolean key; the SDKs start only when it is true. */
    public static final String PRIVACY_PREFS = "privacy";
    public static final String KEY_PRIVACY_AGREED = "agreed";
    /** Bugly app id; none is given in the sources. */
    private static final String BUGLY_ID = "";

    /** A new school or server address rebuilds the HTTP client with it. Kept in a field: preferences hold listeners weakly. */
    private final SharedPreferences.OnSharedPreferenceChangeListener serverListener = (prefs, key) -> {
        if (ServerConfig.KEY_BASE_URL.equals(key) || ServerConfig.KEY_SERVER.equals(key)) {
            HttpManager.baseUrl(getBaseUrl()).listener(getHttpListener()).build();
        }
    };

    @Override
    protected void initExtras() {
        GrowthDbManager.init(this);
        try {
            for (IRouteGroup group : ROUTE_GROUPS) {
                String name = group.getClass().getSimpleName();
                LogisticsCenter.addRouteGroupDynamic(name.substring(name.lastIndexOf('$') + 1), group);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        getSharedPreferences(ServerConfig.PREFS, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(serverListener);
        // Without consent the SDKs stay off (JPush collection is switched off).
        AppInitializer.INSTANCE.initSdks(this,
                SPUtils.getInstance(PRIVACY_PREFS).getBoolean(KEY_PRIVACY_AGREED, false), BUGLY_ID);
    }

    @Override
    protected String getBaseUrl() {
        return ServerConfig.getBaseUrl();
    }

    /** Each request lets CacheManager2 check whether the signed-in user's caches need a refresh. */
    @Override
    protected HttpConfig.HttpListener getHttpListener() {
        return (path, token) -> {
            UserBean user = Commons.Companion.getInstance().getUserBean();
            CacheManager2.Companion.getInstance().loadCache(path, token, user == null ? "" : user.getOrgId());
        };
    }
}
