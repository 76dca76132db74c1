package com.albevik.growthcompass4

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.ServerConfig
import com.albevik.base.common.Commons
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.SPUtils

/**
 * The launcher: area choice when no school is stored, log-in when no one is signed in (no stored
 * account, or no user stored under it), else home.
 */
class SplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            SPUtils.getInstance(ServerConfig.PREFS).getString(ServerConfig.KEY_BASE_URL, "").isNullOrBlank() ->
                ARouter.getInstance().build("/base/AreaActivity").navigation(this)
            SPUtils.getInstance("Account").getString("username").isNullOrBlank() || Commons.getInstance().getUserBean() == null ->
                ARouter.getInstance().build("/login/LoginActivity").navigation(this)
            // The home tab reads the signed-in school from Commons, which a new process has not loaded yet.
            else -> {
                Commons.getInstance().getSchoolEntity()
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        finish()
    }
}
