package com.zenlavex.rxhttp.config;

import com.zenlavex.rxhttp.HttpManager;

/**
 * The base URL and request listener of {@link HttpManager}'s client, made by
 * {@code HttpManager.baseUrl(url).listener(listener).build()}.
 */
public class HttpConfig {

    private final String baseUrl;
    private final HttpListener listener;

    private HttpConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.listener = builder.listener;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpListener getListener() {
        return listener;
    }

    /** Told of every request the client sends, before it goes out. */
    public interface HttpListener {
        /**
         * @param path  the request URL's path, e.g. "/v1/home/Login"
         * @param token the token the request carries, "" when none
         */
        void onRequest(String path, String token);
    }

    public static class Builder {
        private String baseUrl;
        private HttpListener listener;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder listener(HttpListener listener) {
            this.listener = listener;
            return this;
        }

        /** Makes the config and installs it in HttpManager, which then builds its client with it. */
        public HttpConfig build() {
            HttpConfig config = new HttpConfig(this);
            HttpManager.setConfig(config);
            return config;
        }
    }
}
