package com.albevik.base.entity.request;

/**
 * The newest app version the server offers: its code and name, where to download it, what
 * changed, and whether the update is forced (IsForce 1).
 */
public class VersionBean {
    public int VersionCode;
    public String VersionName;
    public String DownloadPath;
    public String Content;
    public int IsForce;

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        this.VersionCode = versionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        this.VersionName = versionName;
    }

    public String getDownloadPath() {
        return DownloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.DownloadPath = downloadPath;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public int getIsForce() {
        return IsForce;
    }

    public void setIsForce(int isForce) {
        this.IsForce = isForce;
    }
}
