/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: creates each Retrofit service
 * once, over the app's Retrofit, which is itself built on first use.
 */
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryManager implements IRepositoryManager {
    private final Provider<Retrofit> mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Provider<Retrofit> retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.get().create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }
}
