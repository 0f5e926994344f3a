/*
 * Hands the arms framework two callbacks, one for the app's lifecycle and one for activities, and
 * leaves the option and fragment hooks empty.
 */
package com.pelvitec.movie.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * commonsdk's {@link ConfigModule}, named in the manifest: starts ARouter with the app's routes
 * (AppLifecyclesImpl) and keeps the app's foreground state (ActivityLifecycleCallbacksImpl).
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * No global options are changed, so the framework keeps its defaults.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecyclesImpl registers ARouter's and the build's route tables around ARouter.init
        // in its onCreate.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
