/*
 * Configuration hook for the arms framework. Of its four callbacks, only injectAppLifecycle acts:
 * it adds one AppLifecyclesImpl to the lifecycle list, so that object's callbacks run alongside
 * the Application's. The option, activity and fragment hooks add nothing.
 */
package com.pelvitec.movie.search.app;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 实现 {@link ConfigModule} 可以给框架配置一些配置参数
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }


    @Override
    public void injectAppLifecycle(Context context, List lifecycles) {
        //向 Application 的生命周期中注入一些自定义逻辑
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List lifecycles) {
    }
}
