/*
 * Lazily builds and caches one IRetrofitService per base URL, each backed by a Retrofit with the
 * default Gson converter and main-thread callback delivery. getService and getServiceV1 create
 * their instance on the first call and return that same object afterwards, so the URL fields are
 * read only at that moment.
 */
package com.obreto.tokyolife.core.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds IRetrofitService for the two URL families: *.ashx services (BASE_URL) and
 * rest/V1/... plus the checkout pages (BASE_URL_V1).
 */
public class RetrofitManager {
    /**
     * Public and mutable, but read only by the first getService call; changing it afterwards does
     * not affect the service already built.
     */
    public static String BASE_URL = "http://127.0.0.1:8089/";
    /**
     * Same rule for getServiceV1; the two fields hold one value here, so both services reach one
     * host while staying separate instances.
     */
    public static String BASE_URL_V1 = "http://127.0.0.1:8089/";

    private static IRetrofitService mService;
    private static IRetrofitService mServiceV1;

    /**
     * synchronized on the class so two threads calling at once cannot both see null and build two
     * services.
     */
    public static synchronized IRetrofitService getService() {
        if (mService == null) {
            mService = createService(BASE_URL);
        }
        return mService;
    }

    public static synchronized IRetrofitService getServiceV1() {
        if (mServiceV1 == null) {
            mServiceV1 = createService(BASE_URL_V1);
        }
        return mServiceV1;
    }

    /**
     * Builds a new Retrofit on every call; only the two getters call it, once each.
     */
    private static IRetrofitService createService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch views: deliver them on the main thread, as Retrofit does on a device.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(IRetrofitService.class);
    }
}
