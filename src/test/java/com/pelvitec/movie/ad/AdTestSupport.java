package com.pelvitec.movie.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.ARouterTestSupport;
import com.pelvitec.movie.net.app.GlobalConfiguration;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.server.Server;

/**
 * The app as the tests of ad, share, update, starlive and sysstting run it: net's ConfigModule as
 * the manifest names it, the base url pointed at the server stand-in, ARouter's route tables, and
 * a session from startup. Rx runs in place.
 */
public final class AdTestSupport {

    public static class App extends BaseApplication {
        @Override
        protected void attachBaseContext(Context base) {
            ApplicationInfo info = shadowOf(base.getPackageManager())
                    .getInternalMutablePackageInfo(base.getPackageName()).applicationInfo;
            if (info.metaData == null) info.metaData = new Bundle();
            info.metaData.putString(GlobalConfiguration.class.getName(), "ConfigModule");
            super.attachBaseContext(base);
        }
    }

    private AdTestSupport() {
    }

    public static Server startServer() throws Exception {
        Server server = Server.start(0);
        System.setProperty("app.domain", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void stopServer(Server server) {
        server.stop();
        System.clearProperty("app.domain");
    }

    public static void initApp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ARouterTestSupport.useApp(app);
        AtomicReference<String> result = new AtomicReference<>();
        new NetModelServiceImpl().startup(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean tobeVerified) {
                result.set("ok");
            }

            @Override
            public void onFail(String error) {
                result.set("fail " + error);
            }
        });
        assertEquals("ok", result.get());
    }

    public static void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
