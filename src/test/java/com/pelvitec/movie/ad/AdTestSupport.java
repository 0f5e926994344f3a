package com.pelvitec.movie.ad;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.net.ARouterTestSupport;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The app as the tests of ad, share, update, starlive and sysstting run it (with their own server):
 * ARouter's route tables and a session from startup. Rx runs in place.
 */
public final class AdTestSupport {

    private AdTestSupport() {
    }

    public static void initApp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        ARouterTestSupport.useApp(app);
        ContentTestSupport.startSession();
    }

    /** After each test: the screens it opened closed, Rx back on its schedulers. */
    public static void reset() {
        ContentTestSupport.closeScreens();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
