package com.pelvitec.movie.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.common.use.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.app.GlobalConfiguration;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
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
        Set<String> tables = new HashSet<>();
        for (String name : new String[]{"Root$$app", "Providers$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
            try {
                tables.add(Class.forName(Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$" + name).getName());
            } catch (ClassNotFoundException ignored) {
            }
        }
        PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        SharedPreferences sp = app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE);
        sp.edit().putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                .putString(Consts.LAST_VERSION_NAME, pi.versionName)
                .putInt(Consts.LAST_VERSION_CODE, pi.versionCode).commit();
        ARouter.init(app);
        // ARouter starts once a process and keeps the first test's app; services are made with this one
        for (String name : new String[]{"com.alibaba.android.arouter.core.LogisticsCenter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field context = Class.forName(name).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        }
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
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
