/*
 * Supplies this module's hooks to the com.jess.arms framework. It adds one AppLifecyclesImpl to
 * the application lifecycle list and leaves global options and activity and fragment lifecycles
 * unchanged.
 */
package com.pelvitec.movie.actress.app;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List lifecycles) {
    }
}
