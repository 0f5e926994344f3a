package com.pelvitec.movie.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.ARouterTestSupport;
import com.pelvitec.movie.net.app.GlobalConfiguration;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.Server;

/**
 * The app as the search and content tests run it: net's and common's ConfigModules named in the
 * manifest's meta-data, the base url pointed at the server stand-in, ARouter's route tables and a
 * session from startup.
 */
public final class ContentTestSupport {

    private ContentTestSupport() {
    }

    /** The app with net's and common's ConfigModules, as the manifest names them. */
    public static class ContentApp extends BaseApplication {
        @Override
        protected void attachBaseContext(Context base) {
            configModules(base, GlobalConfiguration.class, com.pelvitec.movie.common.app.GlobalConfiguration.class);
            super.attachBaseContext(base);
        }
    }

    /** The app with net's ConfigModule only, as the manifest names it. */
    public static class NetApp extends BaseApplication {
        @Override
        protected void attachBaseContext(Context base) {
            configModules(base, GlobalConfiguration.class);
            super.attachBaseContext(base);
        }
    }

    /** Names these ConfigModules in the manifest's meta-data, before the framework reads it. */
    private static void configModules(Context base, Class<?>... modules) {
        ApplicationInfo info = shadowOf(base.getPackageManager())
                .getInternalMutablePackageInfo(base.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        for (Class<?> module : modules) {
            info.metaData.putString(module.getName(), "ConfigModule");
        }
    }

    private static Server server;

    /**
     * One server for all the test classes of a run: the network layer keeps the base url it was
     * first given for the whole run.
     */
    public static synchronized Server startServer() throws Exception {
        if (server == null) {
            server = Server.start(0);
        }
        System.setProperty("app.domain", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** A server of the test class's own (fresh state), the base url pointed at it; stopServer ends it. */
    public static Server startOwnServer() throws Exception {
        Server own = Server.start(0);
        System.setProperty("app.domain", "http://127.0.0.1:" + own.port() + "/");
        return own;
    }

    public static void stopServer(Server own) {
        own.stop();
        System.clearProperty("app.domain");
    }

    /** ARouter with the generated route tables, the player as a fresh start has it, the phone's battery state, and a session opened by startup. */
    public static void initApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ARouterTestSupport.useApp(app);
        freshPlayer();
        // a phone always has the sticky battery state that the player's status bar reads
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        startSession();
    }

    /**
     * The app's one player manager, new: else a player view of an earlier test's app still holds it,
     * hears onCompletion when this test's first video starts, and throws (that app's battery state is
     * gone) inside the answer that started the video.
     */
    public static void freshPlayer() throws Exception {
        Field instance = GSYVideoManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Puts the session user back after each test as it was before: the SessionManager is process-wide,
     * and other test classes expect the device's guest (tests that log in or load the user's info change it).
     */
    public static TestRule sessionUserKept() {
        return new ExternalResource() {
            private SessionUser before;

            @Override
            protected void before() {
                before = SessionManager.getDefault().getSessionUser();
            }

            @Override
            protected void after() {
                SessionManager.getDefault().setSessionUser(before);
            }
        };
    }

    /** A session opened by startup (its answer may come on another thread). */
    public static void startSession() throws InterruptedException {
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
        await(() -> result.get() != null);
        assertEquals("ok", result.get());
    }

    /** Runs the main looper, its clock too, until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the fragment with these arguments in an activity, as the app shows a page. */
    public static <F extends Fragment> F open(F fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static Object presenter(Object fragment) throws Exception {
        Class<?> c = fragment.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField("mPresenter");
                f.setAccessible(true);
                return f.get(fragment);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new AssertionError("no presenter");
    }

}
