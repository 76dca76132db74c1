package com.zenlavex.rxhttp;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlavex.rxhttp.config.HttpConfig;

import app.network.interceptor.NetworkAvailabilityInterceptor;
import app.network.interceptor.TokenRefreshInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: Retrofit with Gson and RxJava2 over OkHttp. Set up once from the
 * Application with {@link #init} and {@code baseUrl(url).listener(listener).build()}. Every request
 * carries the stored token (SharedPreferences file named in init, key "token") as header "token",
 * unless it already has one.
 */
public final class HttpManager {

    private static Context appContext;
    private static String tokenSpName;
    private static HttpConfig config;
    private static Retrofit retrofit;

    private HttpManager() {
    }

    /**
     * @param tokenSpName name of the SharedPreferences file whose "token" key holds the user's token
     */
    public static void init(Context context, String tokenSpName) {
        appContext = context.getApplicationContext();
        HttpManager.tokenSpName = tokenSpName;
    }

    public static HttpConfig.Builder baseUrl(String baseUrl) {
        return new HttpConfig.Builder().baseUrl(baseUrl);
    }

    /** Called by {@link HttpConfig.Builder#build()}; the next service is made with the new config. */
    public static synchronized void setConfig(HttpConfig newConfig) {
        config = newConfig;
        retrofit = null;
    }

    public static synchronized Retrofit getRetrofit() {
        if (config == null || appContext == null) {
            throw new IllegalStateException("HttpManager.init and baseUrl(...).build() must run first");
        }
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(buildClient(config.getListener()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static OkHttpClient buildClient(HttpConfig.HttpListener listener) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new NetworkAvailabilityInterceptor(appContext))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = request.header("token");
                    if (token == null) {
                        SharedPreferences sp = appContext.getSharedPreferences(tokenSpName, Context.MODE_PRIVATE);
                        token = sp.getString("token", "");
                        if (!token.isEmpty()) {
                            request = request.newBuilder().header("token", token).build();
                        }
                    }
                    if (listener != null) {
                        listener.onRequest(request.url().encodedPath(), token);
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new TokenRefreshInterceptor())
                .addInterceptor(logging)
                .build();
    }
}
