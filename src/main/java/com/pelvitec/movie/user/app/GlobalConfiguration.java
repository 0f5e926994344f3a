/*
 * Registers this module's application hooks with the framework. injectAppLifecycle adds one new
 * AppLifecyclesImpl to the given list, while the options, activity and fragment hooks add nothing.
 */
package com.pelvitec.movie.user.app;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 此类只要实现了{@link ConfigModule} 就会被框架检测到
 */
public final class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }


    @Override
    public void injectAppLifecycle(Context context, List lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List list) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List list) {

    }
}
