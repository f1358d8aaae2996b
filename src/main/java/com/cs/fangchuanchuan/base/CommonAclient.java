/*
 * Caches one ApiService built by Retrofit and rebuilds it whenever the host from getHost changes.
 * Replies are converted as plain scalars such as String, and calls return RxJava Observables.
 */
package com.cs.fangchuanchuan.base;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiService. The server is ApiService.HOST unless the system property "api.host"
 * names another one.
 */
public class CommonAclient {
    private static String host;
    private static ApiService apiService;

    public static String getHost() {
        return System.getProperty("api.host", ApiService.HOST);
    }

    public static synchronized ApiService getApiService(Context context, boolean flag) {
        // Compares with the host the cache was built for, so a changed property takes effect on
        // the next call; synchronized keeps two threads from building at once.
        if (apiService == null || !getHost().equals(host)) {
            host = getHost();
            apiService = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
