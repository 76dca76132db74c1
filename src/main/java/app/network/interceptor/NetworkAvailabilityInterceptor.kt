/*
 * OkHttp interceptor that fails each call with an IOException before sending when NetworkUtils
 * reports no network, and otherwise passes the request on unchanged.
 */
package app.network.interceptor

import android.content.Context
import app.common.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkAvailabilityInterceptor(var context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 检查网络是否可用
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // 网络不可用时，直接抛出异常
            throw IOException("No network available")
        }

        // 网络可用时，proceed请求
        return chain.proceed(chain.request())
    }
}
