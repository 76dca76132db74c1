/*
 * Keeps the application Context in a private static field set in onCreate, so the field is null
 * until the Application has been created.
 */
package com.zenlavex.rxhttp.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
