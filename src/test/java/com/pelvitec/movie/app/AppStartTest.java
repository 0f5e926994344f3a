package com.pelvitec.movie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.common.use.util.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvitec.movie.R;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Supplier;

import stub.server.Server;

/**
 * The app as a person starts it: the manifest's launcher against the server stand-in, on to the
 * main screen and each of its bottom tabs. Each screen reached is drawn to a PNG in
 * target/screenshots (or -Dscreenshots.dir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("app.domain", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.domain");
    }

    @Test
    public void launcherOpensTheMainScreenAndItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // a phone always has the sticky battery state that the player's status bar reads
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        // the launcher is the desktop icon's alias of the splash screen
        String start = app.getPackageManager().getActivityInfo(launch.getComponent(), 0).targetActivity;
        Activity splash = Robolectric.buildActivity(Class.forName(start).asSubclass(Activity.class), launch).setup().get();
        screenshot(splash, "1-splash");

        Intent main = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewGroup pages = mainActivity.findViewById(R.id.ll_fragment);
        await(() -> pages.getChildCount() > 0 ? pages : null);
        settle();
        screenshot(mainActivity, "2-main");

        BottomNavigationView tabs = mainActivity.findViewById(R.id.bnve_bottom);
        int shown = 0;
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            MenuItem tab = tabs.getMenu().getItem(i);
            if (!tab.isVisible()) continue;
            mainActivity.findViewById(tab.getItemId()).performClick();
            settle();
            assertEquals(tab.getItemId(), tabs.getSelectedItemId());
            screenshot(mainActivity, "3-tab-" + (i + 1));
            shown++;
        }
        assertTrue(shown > 1);
    }

    /** Lets the main thread and the network threads run until the value is there (20 s at most). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
            result = value.get();
        }
        assertNotNull(result);
        return result;
    }

    /** Lets the page's requests come back before it is drawn. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
