/*
 * Configuration module that leaves global options and the Activity and Fragment lifecycle lists
 * untouched. It only adds an AppLifecyclesImpl to the application lifecycle list, so the framework
 * delegate forwards Application callbacks to it.
 */
package com.pelvitec.movie.sysstting.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {//AppManager是否需要处理Activity生命周期回调

    }

    @Override
    public void injectFragmentLifecycle(Context context, List lifecycles) {//AppManager是否需要处理Fragment生命周期回调

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Each call appends a new instance, so calling this twice would register two delegates.
        lifecycles.add(new AppLifecyclesImpl());//AppDelegate是否使用代理Application生命周期回调
    }

}
