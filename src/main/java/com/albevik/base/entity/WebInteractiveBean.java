/*
 * Exposes one UserBean to WebView page script through @JavascriptInterface methods that return its
 * JSON form, its id and a name taken from getXSM.
 */
package com.albevik.base.entity;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

public class WebInteractiveBean {
    private UserBean userBean;

    public WebInteractiveBean(UserBean userBean) {
        this.userBean = userBean;
    }

    @JavascriptInterface
    public String getUserBean() {
        return new Gson().toJson(userBean);
    }

    @JavascriptInterface
    public String getUserId() {
        return userBean.getUserId();
    }

    @JavascriptInterface
    public String getUserName() {
        return userBean.getXSM();
    }
}
