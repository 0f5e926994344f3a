package com.pelvitec.movie.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.BatteryManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.ARouterTestSupport;
import com.pelvitec.movie.net.app.GlobalConfiguration;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * The app as the player's tests run it: net's ConfigModule named in the manifest's meta-data, the
 * base url pointed at the server stand-in, ARouter's route tables, the phone's battery state and a
 * session from startup.
 */
public final class PlayerTestSupport {

    /** The app with net's ConfigModule, as the manifest names it. */
    public static class PlayerApp extends BaseApplication {
        @Override
        protected void attachBaseContext(Context base) {
            ApplicationInfo info = shadowOf(base.getPackageManager())
                    .getInternalMutablePackageInfo(base.getPackageName()).applicationInfo;
            if (info.metaData == null) info.metaData = new Bundle();
            info.metaData.putString(GlobalConfiguration.class.getName(), "ConfigModule");
            super.attachBaseContext(base);
        }
    }

    private PlayerTestSupport() {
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

    /** ARouter with the generated route tables, and a session opened by startup. */
    public static void initApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ARouterTestSupport.init(app);
        // ARouter keeps the service objects it made in a static map; each test's app makes its own
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
        // a phone always has the sticky battery state that the player's status bar reads
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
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
}
