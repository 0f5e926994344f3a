/*
 * Gives the framework its global setup: the HTTP base URL, image loader, HTTP handler, two
 * interceptors, error listener, and Gson, OkHttp and RxCache tweaks. ServiceTransfer is
 * initialised before its app domain is read as the base URL. AppLifecyclesImpl is registered here,
 * and that is how the foreground and background pattern-lock timer gets attached to the
 * application. The activity and fragment lifecycle hooks add nothing.
 */
package com.pelvitec.movie.net.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.pelvitec.movie.common.net.ResponseErrorListenerImpl;
import com.pelvitec.movie.commonsdk.imgaEngine.Strategy.CommonGlideImageLoaderStrategy;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.net.global.NetHttpHandlerImpl;
import com.pelvitec.movie.net.interceptor.CheckTokenInterceptor;
import com.pelvitec.movie.net.interceptor.SecurityDataInterceptor;

import java.util.List;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

/**
 * 本项目 配置清单 在此配置
 * 这里配置了AppDelegate onCreate 时的http配置
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        ServiceTransfer.getInstance().init();

        builder
                // 设置baseUrl
                .baseurl(ServiceTransfer.getInstance().getApp_domain())
                .imageLoaderStrategy(new CommonGlideImageLoaderStrategy())
                .globalHttpHandler(new NetHttpHandlerImpl())
                .addInterceptor(new SecurityDataInterceptor())
                .addInterceptor(new CheckTokenInterceptor())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> {//这里可以自己自定义配置Gson的参数
                    // With this set, Gson writes a map with object keys as an array of key-value
                    // pairs, not by calling toString on each key.
                    gsonBuilder
                            .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
                })
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager());
                        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
                        // Both calls change the same OkHttp builder before the framework builds
                        // the client, so the URL switching and progress tracking cover every
                        // request.
                        RetrofitUrlManager.getInstance().with(builder);//开始动态切换地址
                        ProgressManager.getInstance().with(builder);//开始监听上传下载进度
                    }
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // When the loader fails, RxCache hands back cached data even after it has
                    // expired, not an error.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    // 返回 null 时由框架使用该 Builder 构建 RxCache
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 的所有方法都会在基类Application的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
        // 可以根据不同的逻辑添加多个实现类
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // ActivityLifecycleCallbacks 的所有方法都会在Activity的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // FragmentLifecycleCallbacks 的所有方法都会在Fragment的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
    }
}
