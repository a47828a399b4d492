/*
 * Builds one Retrofit lazily from the base_url string resource, with QueryCallAdapterFactory and
 * Gson, and hands out one cached proxy per service interface.
 */
package com.cynevia.zhuanche.customer;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit built for the server named by the base_url setting, and one service proxy per
 * interface.
 */
public class ServiceRegistry {

    private static ServiceRegistry defaultInstance;

    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceRegistry(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(new QueryCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so two first callers cannot build two instances; App.getInstance must already
     * be available when this first runs.
     */
    public static synchronized ServiceRegistry getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new ServiceRegistry(App.getInstance().getString(R.string.base_url));
        }
        return defaultInstance;
    }

    public static ServiceRegistry getInstance() {
        return getDefaultInstance();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> service) {
        // The map is keyed by interface class, so repeated calls for one interface return the same
        // proxy, and the lock makes creation happen once.
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }
}
