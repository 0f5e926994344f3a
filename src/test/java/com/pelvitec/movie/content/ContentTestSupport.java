package com.pelvitec.movie.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IPresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.sys.SystemDetector;
import com.pelvitec.movie.commonres.entity.MyListBean;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonres.widget.dialog.PasswordKeyboardDialog;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.ARouterTestSupport;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import com.pelvitec.movie.uploadfilm.app.service.UploadVideoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.Server;

/**
 * The app as the tests run it (the manifest's Application): the base url pointed at the server
 * stand-in, ARouter's route tables and a session from startup.
 */
public final class ContentTestSupport {

    private ContentTestSupport() {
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
        freshInstall();
        System.setProperty("app.domain", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** A server of the test class's own (fresh state), the base url pointed at it; stopServer ends it. */
    public static Server startOwnServer() throws Exception {
        freshInstall();
        Server own = Server.start(0);
        System.setProperty("app.domain", "http://127.0.0.1:" + own.port() + "/");
        return own;
    }

    /**
     * A test class starts as a fresh install: the app's session store (the device's id, whose user
     * the server keeps, the token, the domains an earlier class's server sent) is made anew at the
     * first test's start, and the channel is read from it anew; the network watcher holds no receiver
     * and the pop-up queue is empty (a main screen of an earlier class, left open or closed over its
     * pop-up, keeps them for its own app).
     */
    private static void freshInstall() throws Exception {
        SessionManager.setDefault(null);
        Field receiver = SystemDetector.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        receiver.set(SystemDetector.getInstance(), null);
        Field channel = ChannelInfoMgr.class.getDeclaredField("instance");
        channel.setAccessible(true);
        channel.set(null, null);
        freshPopQueue();
        // nor does a presenter of an earlier class's screens hear the app's events (each one would open a page over the main screen once more)
        Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        for (Object subscription : Looper.getMainLooper() == null ? List.of() : new ArrayList<>((List<?>) subscriptions.get(EventBus.getDefault()))) {
            Field subscriber = subscription.getClass().getDeclaredField("subscriber");
            subscriber.setAccessible(true);
            if (subscriber.get(subscription) instanceof IPresenter) EventBus.getDefault().unregister(subscriber.get(subscription));
        }
        // the store opens in the files of the first test's app, not of the app that the earlier class's last test made
        Field app = Utils.class.getDeclaredField("sApp");
        app.setAccessible(true);
        app.set(null, null);
    }

    /** The pop-up queue empty, with none on screen, as a fresh start has it. */
    public static void freshPopQueue() throws Exception {
        NoticePopManager pops = NoticePopManager.getInstance();
        for (String name : new String[]{"pops", "showing", "hasNewGroupPop"}) {
            Field f = NoticePopManager.class.getDeclaredField(name);
            f.setAccessible(true);
            if (f.getType() == boolean.class) f.setBoolean(pops, false);
            else ((List<?>) f.get(pops)).clear();
        }
    }

    public static void stopServer(Server own) {
        own.stop();
        System.clearProperty("app.domain");
    }

    /** ARouter with the generated route tables, the player as a fresh start has it, the phone's battery state, and a session opened by startup. */
    public static void initApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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

    /**
     * Closes the screens still open, newest first, as a user leaves them: one left open keeps its
     * event bus subscriptions and its requests, whose answers reach the next tests' apps.
     */
    public static void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        List<Activity> open = AppManager.getAppManager().getActivityList();
        Collections.reverse(open);
        for (Activity screen : open) instrumentation.callActivityOnDestroy(screen);
    }

    /** Closes the screens still open when the test ends (closeScreens). */
    public static TestRule screensClosed() {
        return new ExternalResource() {
            @Override
            protected void after() {
                closeScreens();
            }
        };
    }

    /** The upload service running as the app's bound service, which the upload pages start and bind. */
    public static void runUploadService() {
        Application app = RuntimeEnvironment.getApplication();
        UploadVideoService running = Robolectric.buildService(UploadVideoService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadVideoService.class), running.onBind(null));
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

    /**
     * The addresses that the app's players are given from now on. Each plays as a 10 min video: the
     * waits move the clock 50 ms a turn, and on a loaded machine the turns while a page loads reach
     * the seed's few seconds, so a film a test needs playing ended before its first tap.
     */
    public static List<DataSource> playedAddresses() {
        List<DataSource> played = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(600_000, 0);
        });
        return played;
    }

    /**
     * The Me tab's entry of a PersonalNewView item, on the screen: the tab is tapped, the start's
     * notices and ad and the tab's guides are tapped away and the tab scrolled to it, as a user does.
     * Tap it at once: the user's info, as it comes in (the tab's own fetch, the start's), sets the
     * entries anew and the next frame binds them to the views in another order.
     */
    public static View meTabEntry(Activity main, int item) throws InterruptedException {
        main.findViewById(com.pelvitec.movie.R.id.page_main_fifth).performClick();
        await(() -> main.findViewById(com.pelvitec.movie.R.id.pv_personal) != null);
        com.pelvitec.movie.app.AppStartTest.closePopUps(main);
        // the entry is looked up last, with nothing run on the main thread after it (await's last check, no idle inside)
        RecyclerView entries = (RecyclerView) ((ViewGroup) main.findViewById(com.pelvitec.movie.R.id.pv_personal)).getChildAt(1);
        AtomicReference<View> entry = new AtomicReference<>();
        await(() -> {
            if (com.pelvitec.movie.app.AppStartTest.closePopUp(main)) return false; // one that came late
            @SuppressWarnings("unchecked") List<MyListBean> items = ((BaseQuickAdapter<MyListBean, ?>) entries.getAdapter()).getData();
            MyListBean wanted = items.stream().filter(i -> i.getId() == item).findFirst().orElse(null);
            RecyclerView.ViewHolder holder = entries.findViewHolderForAdapterPosition(items.indexOf(wanted));
            if (holder == null) return false;
            entry.set(holder.itemView);
            holder.itemView.requestRectangleOnScreen(new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight()), true);
            return holder.itemView.isShown() && holder.itemView.getGlobalVisibleRect(new Rect()); // also of some size
        });
        return entry.get();
    }

    /** A finger's tap on the Me tab's entry that opens a screen (tapMeTabEntry below). */
    public static void tapMeTabEntry(Activity main, int item) throws InterruptedException {
        tapMeTabEntry(main, item, () -> shadowOf(main).peekNextStartedActivity() != null);
    }

    /**
     * A finger's tap on the Me tab's entry, until the app answers it. A tap that the list, set anew by
     * the user's info, took while it was drawing no entry (nothing answered) is made again, as a user does.
     */
    public static void tapMeTabEntry(Activity main, int item, java.util.function.BooleanSupplier answered) throws InterruptedException {
        for (int tries = 0; tries < 3 && !answered.getAsBoolean(); tries++) {
            View entry = meTabEntry(main, item);
            tapAt(entry, entry.getWidth() / 2f, entry.getHeight() / 2f); // at once, as meTabEntry asks
        }
    }

    /** The user allows the permissions that the page last asked for; gives them. */
    public static List<String> allowAsked(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        shadowOf(page.getApplication()).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // 0: granted
        shadowOf(Looper.getMainLooper()).idle();
        return List.of(asked.requestedPermissions);
    }

    /** The view is on the screen once it is laid out: shown, of some size and inside its window. */
    public static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
    }

    /** A finger's tap on the middle of the view, through its window: a view lying over it takes the tap. */
    public static void tap(View view) {
        assertOnScreen(view);
        tapAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's tap at x, y of the view, through its window: whatever lies there takes the tap. */
    public static void tapAt(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle(); // a tap in a scrolling list is posted
    }

    /** A finger's tap on the middle of the view; its click, posted as a tap's is, runs after what the main thread has queued. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }

    /** Types the pay password on the keyboard dialog that shows, a key at a time. */
    public static void typePayPassword(String digits) {
        android.app.Dialog keyboard = ShadowDialog.getLatestDialog();
        assertTrue(keyboard instanceof PasswordKeyboardDialog && keyboard.isShowing());
        for (char digit : digits.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            keyboard.getWindow().getDecorView().findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            keys.removeIf(key -> !String.valueOf(digit).contentEquals(((android.widget.TextView) key).getText()));
            tap(keys.get(0));
        }
    }

    /** The brand asks pay passwords: a guest who pays is first offered to register, and Skip pays on. */
    public static void skipTheRegisterOffer() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof JumpDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(com.pelvitec.movie.commonres.R.id.tv_cancel));
    }

    /** The brand asks pay passwords: a user who has one verifies it before paying. */
    public static void verifyPayPassword(String digits) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof JumpDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(com.pelvitec.movie.commonres.R.id.tv_confirm));
        typePayPassword(digits);
    }
}
