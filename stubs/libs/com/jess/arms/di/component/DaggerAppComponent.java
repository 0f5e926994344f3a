/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the AppComponent, wired by hand
 * as Dagger would generate it. Each object is created once, on first request.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final Provider<Gson> gsonProvider;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ExecutorService> executorServiceProvider;
    private final Provider<RxCache> rxCacheProvider;
    /**
     * Extras is a synchronized map with no size limit in this stub, whereas MVPArms keeps extras
     * in a Cache made by its cache factory.
     */
    private final Map<String, Object> extras = Collections.synchronizedMap(new HashMap<>());

    /**
     * This stub builds the component through a public constructor that takes the application and
     * the built options; Dagger's generated DaggerAppComponent is made through its builder
     * instead.
     */
    public DaggerAppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.gsonProvider = DoubleCheck.provider(() -> ClientModule.provideGson(application, config));
        Provider<OkHttpClient> clientProvider =
                DoubleCheck.provider(() -> ClientModule.provideClient(application, config));
        Provider<Retrofit> retrofitProvider = DoubleCheck.provider(
                () -> ClientModule.provideRetrofit(clientProvider.get(), gsonProvider.get(), config));
        this.repositoryManagerProvider = DoubleCheck.provider(() -> new RepositoryManager(retrofitProvider));
        this.rxErrorHandlerProvider = DoubleCheck.provider(
                () -> new RxErrorHandler(application, config.provideResponseErrorListener()));
        this.imageLoaderProvider = DoubleCheck.provider(() -> new ImageLoader(config.provideImageLoaderStrategy()));
        this.executorServiceProvider = DoubleCheck.provider(() -> new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60, TimeUnit.SECONDS, new SynchronousQueue<>()));
        this.rxCacheProvider = DoubleCheck.provider(() -> ClientModule.provideRxCache(application, config));
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManagerProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandlerProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoaderProvider.get();
    }

    @Override
    public Gson gson() {
        return gsonProvider.get();
    }

    @Override
    public Map<String, Object> extras() {
        return extras;
    }

    @Override
    public ExecutorService executorService() {
        return executorServiceProvider.get();
    }

    public RxCache rxCache() {
        return rxCacheProvider.get();
    }
}
