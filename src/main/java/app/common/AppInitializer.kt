/*
 * Starts the push and crash-reporting SDKs once the user's consent is known. With consent,
 * initSdks starts JPush and then Bugly crash reporting; without it, it only withdraws JPush
 * collection authorization. The Bugly setup adds a callback that attaches user ids, the device
 * manufacturer and app info to each crash report.
 */
package app.common

import android.content.Context
import android.util.Log
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.utils.DeviceUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.AppInfo
import com.tencent.bugly.crashreport.CrashReport

/**
 * 第三方 SDK 初始化
 */
object AppInitializer {

    fun initSdks(context: Context, isAgree: Boolean, buglyId: String) {
        if (isAgree) {
            initJPush(context)
            initCrash(context, buglyId)
        } else {
            // Without consent no SDK is started; collection authorization is explicitly turned off
            // instead.
            JCollectionAuth.setAuth(context, false)
        }
    }

    private fun initCrash(context: Context, buglyId: String) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.crashHandleCallback = object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart2GetExtraDatas(
                crashType: Int,
                errorType: String,
                errorMessage: String,
                errorStack: String
            ): ByteArray = try {
                "Extra data.".toByteArray(charset("UTF-8"))
            } catch (e: Exception) {
                // An encoding failure yields empty extra data instead of escaping the crash
                // callback.
                ByteArray(0)
            }

            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String,
                errorMessage: String,
                errorStack: String
            ): MutableMap<String, String> = mutableMapOf<String, String>().also { map ->
                Commons.getInstance().userBean?.let {
                    map["userId"] = it.userId
                    map["schoolId"] = it.orgId
                }
                map["manufacturer"] = DeviceUtils.getManufacturer()
                map["APPINFO"] = AppInfo.appInfoJson()
            }
        }
        // The false argument is Bugly's debug flag; the strategy holding the callbacks is passed
        // here so they take effect.
        CrashReport.initCrashReport(context, buglyId, false, strategy)
    }

    private fun initJPush(context: Context) {
        JPushInterface.setSmartPushEnable(context, false)
        // Authorization is granted before init so the SDK starts with consent already recorded.
        JCollectionAuth.setAuth(context, true)
        JPushInterface.setDebugMode(true)
        JPushInterface.init(context)
        Log.e("MyApplication jpush===>", "getRegistrationID==>${JPushInterface.getRegistrationID(context)}")
        Log.e("MyApplication jpush===>", "getUdid==>${JPushInterface.getUdid(context)}")
    }
}
