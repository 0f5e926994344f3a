/*
 * Configuration module for the app framework. It adds AdInterceptor to the global HTTP client
 * builder so every response is checked for ad data, and registers AppLifecyclesImpl as an
 * application lifecycle callback; activity and fragment lifecycles get nothing added.
 */
package com.pelvitec.movie.ad.app;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.pelvitec.movie.ad.AdInterceptor;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder
                .addInterceptor(new AdInterceptor());
    }

    @Override
    public void injectAppLifecycle(Context context, List lifecycles) {
        lifecycles.add(new AppLifecyclesImpl()); //添加App生命周期的回调
    }

    @Override
    public void injectActivityLifecycle(Context context, List lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List lifecycles) {
    }
}
