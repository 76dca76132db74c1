/*
 * Keeps a locally held cache status in step with the server. loadCacheSeries is an asynchronous Rx
 * request through the shared apiServer. syncCacheIfExpired is a blocking refresh: it builds its
 * own Retrofit call through createCacheSyncCall, then stores a time in shared preferences so that
 * repeat calls within the timeout are skipped. Both sync methods are synchronized on the model
 * instance, so concurrent callers on one instance run one at a time.
 */
package app.evaluation

import android.text.TextUtils
import api.ApiService as SyncApiService
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CacheSeriesEntity
import com.albevik.base.entity.CacheSyncRequest
import app.common.AppSessionManager as CacheStatus
import app.common.ServerConfig
import app.rx.RxHelper
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 用于缓存同步
 */
class CacheSyncModel : BaseModel() {
    /**
     * Ten minutes in milliseconds (10 × 60 × 1000 = 600,000); a stored time at least this old
     * triggers a refresh.
     */
    private val cacheTimeoutMillis = 10 * 60 * 1000

    fun loadCacheSeries(schoolId: String?): Observable<BaseBean<List<CacheSeriesEntity>>> {
        val request = CacheSyncRequest(schoolId)
        return apiServer.loadCacheNo(request).compose(RxHelper.switchSchedulers())
    }

    /**
     * 缓存超过缓存生存时间，则重新获取缓存。同步执行网络请求，应在工作线程调用，不要在主线程调用。
     */
    @Synchronized
    fun syncCacheIfExpired(schoolId: String?, token: String?) {
        val sp = SPUtils.getInstance("cache_load_time")
        try {
            // A value of 0 means no successful sync has been stored yet, which forces a refresh.
            val lastUpdateTime = sp.getLong("cache_load_time", 0L)
            // 没有上次更新时间，或距上次更新已达到缓存时间，则重新同步
            if (lastUpdateTime == 0L || System.currentTimeMillis() - lastUpdateTime >= cacheTimeoutMillis) {
                if (TextUtils.isEmpty(token)) {
                    // Returning here leaves the stored time untouched, so the next call that has a
                    // token retries at once.
                    return
                }
                val call = createCacheSyncCall(schoolId, token)
                // execute() blocks the calling thread until the response arrives; network and
                // parse failures throw into the catch below.
                val response = call.execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.target != null) {
                        val cacheStatuses = body.target
                        cacheStatuses?.let { CacheStatus.updateCacheStatus(it) }
                        // The time is written only after a non-null target was applied, so failed
                        // or empty responses keep the cache counted as expired.
                        sp.put("cache_load_time", System.currentTimeMillis())
                    }
                }
            }
        } catch (ex: Exception) {
            // Errors are logged and swallowed; callers get no signal that the sync failed.
            ex.printStackTrace()
        }
    }

    @Synchronized
    fun createCacheSyncCall(schoolId: String?, token: String?): Call<BaseBean<String>> {
        val baseUrl = ServerConfig.getBaseUrl()
        // A new Retrofit instance is built on every call, with a fixed fallback address used when
        // the configured base URL is empty.
        val retrofitBaseUrl = if (TextUtils.isEmpty(baseUrl)) "http://203.0.113.10:5000/" else baseUrl
        val retrofit = Retrofit.Builder()
            .baseUrl(retrofitBaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(SyncApiService::class.java)
        val request = CacheSyncRequest().apply {
            sSXX = schoolId
            this.token = token
        }
        return service.getSpecialCacheSeriesNoSync(request)
    }

}
