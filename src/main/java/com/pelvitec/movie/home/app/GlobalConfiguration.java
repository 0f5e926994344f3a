/*
 * Framework configuration module whose only effect is adding one AppLifecyclesImpl to the
 * application lifecycle list; global options, activity lifecycles and fragment lifecycles are left
 * as the framework passes them in.
 */
package com.pelvitec.movie.home.app;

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
        // Each call appends a fresh AppLifecyclesImpl to the raw list, so invoking this twice
        // registers the hooks twice.
        lifecycles.add(new AppLifecyclesImpl());

    }

    @Override
    public void injectActivityLifecycle(Context context, List lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List lifecycles) {

    }
}
