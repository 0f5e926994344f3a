/*
 * Configuration module for the app framework: it leaves the global options builder and the
 * activity and fragment lifecycle lists unchanged, and only appends one AppLifecyclesImpl to the
 * application lifecycle list.
 */
package com.pelvitec.movie.imgsearch.app;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 全局配置信息
 */
public final class GlobalConfiguration implements ConfigModule {
    /**
     * Sets nothing on the builder, so every global option keeps its framework default.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List lifecycles) {
        // AppLifecycles 的所有方法都会在基类 Application 的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
        lifecycles.add(new AppLifecyclesImpl());
    }

    /**
     * Adds nothing, so this module contributes no activity callbacks.
     */
    @Override
    public void injectActivityLifecycle(Context context, List lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List lifecycles) {
    }
}
