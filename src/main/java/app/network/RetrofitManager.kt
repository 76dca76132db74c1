package app.network

import com.zenlavex.rxhttp.HttpManager
import retrofit2.Retrofit

/** Access to the app's Retrofit (HttpManager's client, which adds the stored token to each call). */
object RetrofitManager {
    @JvmStatic
    fun getInstance() = this
    fun retrofit(): Retrofit = HttpManager.getRetrofit()
    fun getRetrofit(): Retrofit = HttpManager.getRetrofit()

    object RetrofitInstance {
        @JvmStatic
        fun getInstance(): Retrofit = HttpManager.getRetrofit()
    }
}
