/*
 * OkHttp interceptor that detects an expired token in a response body. When it finds one, it logs
 * in again synchronously with the stored credentials and repeats the request with the new token
 * header. intercept drives the flow: it sends the request, calls isTokenExpired, then fetchToken.
 * If fetching fails, redirectToLogin resets the session and opens the login screen, unless the
 * call was itself a login call. State is shared through SPUtils stores named Account, token and
 * first_load.
 */
package app.network.interceptor

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import api.ApiService
import app.common.FirstLoadManager
import app.common.ServerConfig
import app.common.ThemeManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.app.LibApplication
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.LoginRequest
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.nio.charset.Charset

/**
 * 当token过期时 自动重新获取token后重发请求
 */
class TokenRefreshInterceptor : Interceptor {
    /**
     * Default charset, used when the response's content type names none.
     */
    var UTF8: Charset = Charset.forName("UTF-8")
    val tokenExpiredMessage = "token已过期"

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        //先执行一次，得到返回result
        val response: Response = chain.proceed(req.newBuilder().build())
        //解析result，判断是否token过期
        if (isTokenExpired(response)) {
            val realToken: String
            try {
                // 同步方法获取token
                realToken = fetchToken()
            } catch (exception: IOException) {
                exception.printStackTrace()
                try {
                    val constant = chain.request().url().uri().path
                    // Requests to the two login endpoints do not trigger a logout when the refresh
                    // fails.
                    if (constant.contains("v1/home/TeacherEncLogin") || constant.contains("v1/home/ParentStuEncLogin")) {
                        // 登录接口，不触发退出登录操作
                    } else {
                        // token更新失败，跳转登录页
                        redirectToLogin(
                            exception.message == tokenExpiredMessage
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //token更新失败时直接返回原来的response
                return response
            }
            // The first response is closed before the call is made again.
            response.close()
            // 使用新token重发请求
            return chain.proceed(
                req.newBuilder()
                    .removeHeader("token")
                    .header("token", realToken)
                    .build()
            )
        }
        // Responses without the expired code pass through untouched.
        return response
    }

    @Throws(Exception::class)
    fun isTokenExpired(response: Response): Boolean {
        //实现是否token过期的判断
        val responseBody = response.body()!!
        // The whole body is pulled into the source buffer and a clone is decoded, so the buffer
        // stays intact for downstream readers.
        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        var charset = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            // A charset named in the content type overrides UTF-8; for example, text/plain;
            // charset=GBK is decoded as GBK.
            charset = contentType.charset(UTF8) ?: UTF8
        }
        val clone = buffer.clone()
        val resp = clone.readString(charset)
        try {
            // An empty body counts as not expired.
            if (resp == null || resp.isEmpty()) {
                return false
            }
            // Expiry is signalled only by a top-level Code equal to -1. optInt yields 0 when Code
            // is missing, and a non-JSON body falls through to false.
            val jsonObject = JSONObject(resp)
            Log.e("TOKEN===>", "isTokenExpired================>${jsonObject.optInt("Code")}")
            //如果过期则返回true
            return jsonObject.optInt("Code") == -1
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false

    }

    @Throws(IOException::class)
    fun fetchToken(): String {
        // An empty configured base URL falls back to a fixed default address.
        val server = ServerConfig.baseUrl()
        var url = if (TextUtils.isEmpty(server)) {
            "http://203.0.113.10:5000/"
        } else {
            server
        }
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        // A separate client with only a basic logging interceptor is built for each refresh, so
        // this login call does not pass through this interceptor.
        val builder: Retrofit.Builder = Retrofit.Builder().baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
        val retrofit = builder.build()
        val account = SPUtils.getInstance("Account")
        val username = account.getString("username")
        val password = account.getString("password")
        val token = SPUtils.getInstance("token").getString("token")
        val userId = SPUtils.getInstance("token").getString("userId")
        val service = retrofit.create(ApiService::class.java)
        val find = getTokenUrl(url)
        val loginRequest = LoginRequest(username, password)
        loginRequest.userId = userId
        // execute() blocks the thread that is running the original call until the login returns.
        val execute: retrofit2.Response<BaseBean<String?>> = service.loginSync(find, loginRequest).execute()
        val messageObjectBase = execute.body()
        if (messageObjectBase?.isSuccessful == true) {
            // A successful reply with a null target stores and returns an empty token.
            val realToken = execute.body()?.target ?: ""
            SPUtils.getInstance("token").put("token", realToken)
            return realToken
        } else {
            // An unsuccessful or empty reply throws with tokenExpiredMessage, which lets intercept
            // tell this case apart from transport errors.
            throw IOException(tokenExpiredMessage)
        }
    }

    // 拼接获取token的地址，避免出现重复的"/"
    fun getTokenUrl(baseUrl: String): String {
        val path = "/v1/home/GetTokenBYPassword"
        return if (baseUrl.endsWith("/") && path.startsWith("/")) {
            baseUrl.substring(0, baseUrl.length - 1) + path
        } else {
            baseUrl + path
        }
    }


    fun redirectToLogin(isTokenErr: Boolean) {
        // 跳转登录页
        markFirstLoad()
        // Shared session state is cleared before navigating.
        Commons.instance.reset()
        val spUtils = SPUtils.getInstance("Account")
        val userName = spUtils.getString("username")
        val password = spUtils.getString("password")
        // The stored username and password are handed to the login screen as extras.
        ARouter.getInstance().build("/login/LoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("userName", userName)
            .withString("password", password)
            .navigation()
        // Account values are cleared only for a rejected login, and only after they were read for
        // the extras above.
        if (isTokenErr) {
            spUtils.clear()
        }
        LibApplication.instance.exit()
    }

    fun markFirstLoad() {
        // Only on a first load does this reset the helper and store true in first_load, keyed by
        // the user's jzglxx or by "first_load" when it is absent.
        if (ThemeManager.getInstance().isFirstLoad()) {
            FirstLoadManager.helper.reset()
            SPUtils.getInstance("first_load").put(
                "${Commons.instance.userBean?.jzglxx ?: "first_load"}",
                true
            )
        }
    }

}
