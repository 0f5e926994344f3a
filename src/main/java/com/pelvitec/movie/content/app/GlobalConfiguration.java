/*
 * Hooks the content module into the arms framework's ConfigModule setup. Only the application
 * lifecycle step registers anything, adding one AppLifecyclesImpl; the activity, fragment and
 * global option hooks are left empty.
 */
package com.pelvitec.movie.content.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 的所有方法都会在基类 Application 的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List lifecycles) {
    }

    /**
     * The GlobalConfigModule builder is left untouched, so this module contributes no global
     * options.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }
}
