/*
 * Framework configuration module that adds AppLifecyclesImpl to the application lifecycles. It
 * also registers one fragment lifecycle callback that hands every destroyed fragment, library
 * fragments included, to the RefWatcher kept in the app component extras. Global options and
 * activity callbacks are left unchanged.
 */
package com.pelvitec.movie.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 的所有方法都会在基类Application的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
        //可以根据不同的逻辑添加多个实现类
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // FragmentLifecycleCallbacks 的所有方法都会在Fragment(包括三方库) 的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
        // 可以根据不同的逻辑添加多个实现类
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            // Reads the watcher that AppLifecyclesImpl.onCreate stored under RefWatcher's class
            // name. That value is RefWatcher.DISABLED, so watching performs no leak analysis.
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // Fragment 销毁时交给 RefWatcher 检查是否泄漏
                ((RefWatcher) ArmsUtils.obtainAppComponentFromContext(f.getActivity()).extras().get(RefWatcher.class.getName())).watch(f);
            }
        });
    }


}
