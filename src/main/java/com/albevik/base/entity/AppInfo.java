/*
 * Gathers version and device details for this app into a JSON string. appInfoJson reads the
 * package information from the shared context, fills a fresh instance through its setters, and
 * serializes it with Gson under the keys named in the annotations. Platform and PlatType start
 * from fixed defaults, so they appear in the output even when the package lookup fails.
 */
package com.albevik.base.entity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenlavex.lib.utils.Utils;
import com.zenlavex.lib.utils.DeviceUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * App版本信息封装类
 */

public class AppInfo
{
    public AppInfo()
    {
    }

    /**
     * 获取应用版本信息转换成json字符串
     */
    public static String appInfoJson()
    {
        // Starts from the no-argument constructor, so platform is already "Android" and PlatType
        // already 3 before any lookup runs.
        AppInfo appInfo = new AppInfo();
        try
        {

            // Looks up this app's own package with no extra flags, which is enough for the version
            // code, version name and package name.
            PackageInfo packageInfo = Utils.getContext().getPackageManager().getPackageInfo(
                    Utils.getContext().getPackageName(), 0);
            // The integer code is turned into text, so a code of 12 is sent as "12".
            appInfo.setVersionCode(String.valueOf(packageInfo.versionCode));
            appInfo.setVersionName(packageInfo.versionName);
            appInfo.setBundleIdentifier(packageInfo.packageName);
            appInfo.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
            // The http.agent system property may be unset, in which case agent stays null.
            appInfo.setAgent(System.getProperty("http.agent"));
            appInfo.setAppUUId(DeviceUtils.getUuid());
        } catch (PackageManager.NameNotFoundException e)
        {
            // When the lookup fails, only the defaults survive, and the JSON carries just Platform
            // and PlatType.
            e.printStackTrace();
        }
        // A plain Gson leaves null fields out, so any value that could not be read is missing from
        // the JSON rather than written as null.
        return new Gson().toJson(appInfo);
    }

    /**
     * App 信息
     */
    @SerializedName("Platform")
    private String platform = "Android";//平台
    @SerializedName("Version")
    private String versionName;//版本名称
    @SerializedName("Bundle")
    private String versionCode;//版本号
    @SerializedName("SystemVersion")
    private String systemVersion;//手机系统版本
    @SerializedName("BundleIdentifier")
    private String bundleIdentifier;//包名
    /**
     * Has no SerializedName, so Gson writes it under its field name PlatType.
     */
    private int PlatType = 3;
    private String agent;
    @SerializedName("Appuuid")
    private String appUUId;

    /**
     * Leaves agent unset and PlatType at its default.
     */
    public AppInfo(String versionName, String versionCode, String systemVersion, String bundleIdentifier, String platform, String appUUId)
    {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.systemVersion = systemVersion;
        this.bundleIdentifier = bundleIdentifier;
        this.platform = platform;
        this.appUUId = appUUId;
    }

    public String getAgent()
    {
        return agent;
    }

    public String getAppUUId()
    {
        return appUUId;
    }

    public String getBundleIdentifier()
    {
        return bundleIdentifier;
    }

    public String getPlatform()
    {
        return platform;
    }

    public String getSystemVersion()
    {
        return systemVersion;
    }

    public String getVersionCode()
    {
        return versionCode;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public void setAgent(String agent)
    {
        this.agent = agent;
    }

    public void setAppUUId(String appUUId)
    {
        this.appUUId = appUUId;
    }

    public void setBundleIdentifier(String bundleIdentifier)
    {
        this.bundleIdentifier = bundleIdentifier;
    }



    public void setPlatform(String platform)
    {
        this.platform = platform;
    }

    public void setSystemVersion(String systemVersion)
    {
        this.systemVersion = systemVersion;
    }

    public void setVersionCode(String versionCode)
    {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }
}
