/*
 * Framework configuration module. applyOptions installs the default loading-view adapter and
 * initializes the liked-video store with the given context. injectAppLifecycle registers
 * AppLifecyclesImpl so its callbacks run alongside the application's own. No activity or fragment
 * lifecycle callbacks are added.
 */
package com.pelvitec.movie.common.app;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.loading.GlobalViewAdapter;
import com.pelvitec.movie.commonservice.cache.LikeVideoStore;

import java.util.List;

/**
 * ================================================
 * {@link ConfigModule} 的实现类可以给框架配置一些参数
 * 需要在 AndroidManifest 中声明该实现类
 * <p>
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // GlobalConfigModule 的参数就在这里配置, 可以根据每个项目需求的不同来给框架配置不同的参数, 不需要可以不配置
        Gloading.initDefault(new GlobalViewAdapter());

        LikeVideoStore.init(context);
    }

    /**
     * Adding to the list is the whole registration; AppLifecyclesImpl keeps no state, so a fresh
     * instance per call is enough.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 的所有方法都会在基类 (BaseApplication) 的对应的方法中执行
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List lifecycles) {
        // 不注入 Activity 生命周期回调
    }

    @Override
    public void injectFragmentLifecycle(Context context, List lifecycles) {
        // 不注入 Fragment 生命周期回调
    }



}
