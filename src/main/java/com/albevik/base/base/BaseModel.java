package com.albevik.base.base;

import com.zenlavex.rxhttp.HttpManager;

import api.ApiService;

/**
 * Base of the data models: {@code apiServer} is the backend's Retrofit service, made for each model
 * from the app's HTTP client that the Application sets up.
 */
public class BaseModel {

    protected final ApiService apiServer = HttpManager.create(ApiService.class);

    protected ApiService apiServer() {
        return apiServer;
    }
}
