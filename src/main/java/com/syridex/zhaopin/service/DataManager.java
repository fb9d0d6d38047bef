/*
 * Builds the one OkHttp configuration the app's network code shares: 20-second connect, read and
 * write time-outs plus retry on connection failure, handed out as a fresh builder on each call.
 */
package com.syridex.zhaopin.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp 配置, shared by RetrofitHelper and the screens that build their own Retrofit.
 */
public class DataManager {

    private static final int TIMEOUT_SECONDS = 20;

    /** A builder with the app's time-outs; callers may add to it before build(). */
    public static OkHttpClient.Builder genericClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
    }
}
