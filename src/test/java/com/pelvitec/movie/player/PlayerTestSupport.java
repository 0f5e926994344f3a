package com.pelvitec.movie.player;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.util.Utils;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.net.ARouterTestSupport;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app as the player's tests run it (with ContentTestSupport's NetApp and own server): ARouter's
 * route tables, the phone's battery state and a session from startup.
 */
public final class PlayerTestSupport {

    private PlayerTestSupport() {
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
        ContentTestSupport.startSession();
    }
}
