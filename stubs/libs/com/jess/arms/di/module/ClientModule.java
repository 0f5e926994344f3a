/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: builds the app's Gson, OkHttp
 * client, Retrofit and RxCache from the GlobalConfigModule, applying the configurations that the
 * ConfigModules gave.
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    public static Gson provideGson(Application application, GlobalConfigModule config) {
        GsonBuilder builder = new GsonBuilder();
        if (config.provideGsonConfiguration() != null) {
            config.provideGsonConfiguration().configGson(application, builder);
        }
        return builder.create();
    }

    public static OkHttpClient provideClient(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.provideGlobalHttpHandler()));
        for (Interceptor interceptor : config.provideInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (config.provideOkhttpConfiguration() != null) {
            config.provideOkhttpConfiguration().configOkhttp(application, builder);
        }
        return builder.build();
    }

    /**
     * No Retrofit configuration hook is applied in this stub; in MVPArms a ConfigModule can also
     * adjust the Retrofit builder before it is built.
     */
    public static Retrofit provideRetrofit(OkHttpClient client, Gson gson, GlobalConfigModule config) {
        return new Retrofit.Builder()
                .baseUrl(config.provideBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /** When the configuration returns null, the framework builds the cache from the builder it set up. */
    public static RxCache provideRxCache(Application application, GlobalConfigModule config) {
        RxCache.Builder builder = new RxCache.Builder();
        RxCache rxCache = null;
        if (config.provideRxCacheConfiguration() != null) {
            rxCache = config.provideRxCacheConfiguration().configRxCache(application, builder);
        }
        if (rxCache == null) {
            File dir = new File(application.getCacheDir(), "RxCache");
            dir.mkdirs();
            rxCache = builder.persistence(dir);
        }
        return rxCache;
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
