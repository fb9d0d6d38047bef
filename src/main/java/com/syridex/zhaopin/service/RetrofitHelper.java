/*
 * Caches one RetrofitService, built on DataManager's client with the lenient Gson converter and
 * the RxJava2 adapter, together with the address it was built for; getServer compares that address
 * with SyridexConstants.SERVER_URL on each call and rebuilds when it differs.
 */
package com.syridex.zhaopin.service;

import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.utils.LenientGsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求入口: one RetrofitService over OkHttp for the server at SyridexConstants.SERVER_URL,
 * built again when that address changes.
 */
public class RetrofitHelper {

    private static RetrofitService server;
    private static String serverBaseUrl;

    public static synchronized RetrofitService getServer() {
        String baseUrl = SyridexConstants.SERVER_URL;
        // A first call, or a different address, forces a rebuild; synchronized stops two threads
        // from building at once.
        if (server == null || !baseUrl.equals(serverBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(DataManager.genericClient().build())
                    .addConverterFactory(LenientGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            server = retrofit.create(RetrofitService.class);
            serverBaseUrl = baseUrl;
        }
        return server;
    }
}
