package com.pelvitec.movie.ad;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.util.Utils;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.net.ARouterTestSupport;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The app as the tests of ad, share, update, starlive and sysstting run it (with ContentTestSupport's
 * NetApp and own server): ARouter's route tables and a session from startup. Rx runs in place.
 */
public final class AdTestSupport {

    private AdTestSupport() {
    }

    public static void initApp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ARouterTestSupport.useApp(app);
        ContentTestSupport.startSession();
    }

    public static void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
