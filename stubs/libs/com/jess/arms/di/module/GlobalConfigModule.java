/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the options that the app's
 * ConfigModules set before the AppComponent is built.
 */
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class GlobalConfigModule {
    private final HttpUrl mApiUrl;
    private final BaseImageLoaderStrategy mLoaderStrategy;
    private final GlobalHttpHandler mHandler;
    private final List<Interceptor> mInterceptors;
    private final ResponseErrorListener mErrorListener;
    private final ClientModule.GsonConfiguration mGsonConfiguration;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private final ClientModule.RxCacheConfiguration mRxCacheConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mHandler = builder.handler;
        this.mInterceptors = builder.interceptors;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Throws when no ConfigModule set a base URL, as no Retrofit service can be built without one. */
    public HttpUrl provideBaseUrl() {
        if (mApiUrl == null) {
            throw new IllegalStateException("Base URL required: set it with GlobalConfigModule.Builder#baseurl");
        }
        return mApiUrl;
    }

    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    public GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    public List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    /** Without a listener set, errors are only logged. */
    public ResponseErrorListener provideResponseErrorListener() {
        // MVPArms instead falls back to ResponseErrorListener.EMPTY, which does nothing with the
        // error.
        return mErrorListener != null ? mErrorListener
                : (context, t) -> android.util.Log.w("RxErrorHandler", t);
    }

    public ClientModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public ClientModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return mRxCacheConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener responseErrorListener;
        private ClientModule.GsonConfiguration gsonConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, so a bad value fails
            // here; MVPArms parses it with HttpUrl.parse, which gives null instead.
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(ClientModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
