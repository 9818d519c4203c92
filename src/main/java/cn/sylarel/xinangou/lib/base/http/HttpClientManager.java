/*
 * Holds one process-wide Retrofit client and a cache of the service proxies built from it. init
 * must run before any getApiService call, because mRetrofit stays null until then. Both methods
 * are synchronized on the instance, so a lookup cannot interleave with a client swap.
 */
package cn.sylarel.xinangou.lib.base.http;

import android.content.Context;

import cn.sylarel.xinangou.appstub.PropertiesManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client on the gateway at API_URL of assets/config.properties.
 */
public class HttpClientManager {
    private static final HttpClientManager INSTANCE = new HttpClientManager();
    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public static HttpClientManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(PropertiesManager.getInstance().getProperties(context, "API_URL"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Cached proxies belong to the old client, so a re-init drops them and the next lookup
        // builds fresh ones on the new base URL.
        mServices.clear();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getApiService(Class<T> service) {
        Object api = mServices.get(service);
        // The cache is keyed by the interface class: the first call for LibApiService creates its
        // proxy, and later calls return that same object.
        if (api == null) {
            api = mRetrofit.create(service);
            mServices.put(service, api);
        }
        return (T) api;
    }

    public LibApiService getApiService() {
        return getApiService(LibApiService.class);
    }
}
