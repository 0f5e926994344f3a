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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.use.util.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvitec.movie.R;
import com.pelvitec.movie.dialog.view.IdentifyCardView;
import com.pelvitec.movie.dialog.view.NoticePopView;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.user.UserAccountJobsTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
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
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stopServer() {
        ContentTestSupport.stopServer(server);
    }

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Test
    public void theMainScreenStartsWithNoBlankPopUp() throws Exception {
        ContentTestSupport.initApp();
        MainActivity main = mainScreen().get();
        settle();
        // the first pop-up of the start is the seeded picture notice (no wallet activity runs)
        View first = find(main.getWindow().getDecorView(), v -> v instanceof NoticePopView);
        Field picture = NoticePopView.class.getDeclaredField("mImgUrl");
        picture.setAccessible(true);
        assertEquals("http://127.0.0.1:" + server.port() + "/img/notice/2.png", picture.get(first));
        // it shows over most of the window's width at the served picture's shape (560 by 720 px), and a tap on it opens the notice's page
        ImageView shown = first.findViewById(R.id.iv_notice_pop);
        await(() -> shown.getWidth() > main.getWindow().getDecorView().getWidth() / 2
                && Math.abs(shown.getHeight() - shown.getWidth() * 720 / 560) <= 1 ? shown : null);
        screenshot(main, "notice-pop");
        ContentTestSupport.tap(shown);
        assertEquals("http://127.0.0.1:" + server.port() + "/web/invite-friends.html",
                opened(main, "com.pelvitec.movie.share.mvp.ui.activity.NormalWebViewActivity").getStringExtra("web_url"));
    }

    @Test
    public void theMeTabsVipWalletAndWithdrawEntriesOpenTheirPages() throws Exception {
        ContentTestSupport.initApp();
        UserAccountJobsTest.logIn("13800000001", "123456"); // withdrawing needs an account
        MainActivity main = mainScreen().get();
        BottomNavigationView tabs = main.findViewById(R.id.bnve_bottom);
        main.findViewById(tabs.getMenu().getItem(tabs.getMenu().size() - 1).getItemId()).performClick();
        settle();
        closePopUps(main);
        screenshot(main, "4-me-tab");
        main.findViewById(R.id.tv_vip).performClick();
        assertEquals(1, opened(main, "com.pelvitec.movie.pay.mvp.ui.activity.VipBuyNewActivity").getIntExtra("type", 0));
        main.findViewById(R.id.tv_wallet).performClick();
        assertEquals(4, opened(main, "com.pelvitec.movie.pay.mvp.ui.activity.VipBuyNewActivity").getIntExtra("type", 0));
        main.findViewById(R.id.tv_withdraw).performClick();
        assertEquals(2, opened(main, "com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity").getIntExtra("type", 0));
    }

    /** The page that the tap started (from the activity or the application), of this class. */
    private static Intent opened(Activity from, String page) throws InterruptedException {
        Intent next = await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        assertEquals(page, next.getComponent().getClassName());
        return next;
    }

    /** The start's notice pop-ups and ad, the Me tab's guide and a new guest's identity card, closed on a tap as a user closes them, over ten seconds (some come late). */
    public static void closePopUps(Activity main) {
        for (int i = 0; i < 10; i++) {
            closePopUp(main);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** One of those pop-ups, closed if it shows; tells whether one showed. */
    public static boolean closePopUp(Activity main) {
        View over = find(main.getWindow().getDecorView(), v -> v.isShown() && (v.getId() == R.id.iv_notice_pop_close
                || v.getId() == R.id.iv_home_ad_close || v.getClass().getSimpleName().equals("GuideLayout") || v instanceof IdentifyCardView));
        if (over instanceof IdentifyCardView) ContentTestSupport.tapAt(over, over.getWidth() / 2f, 1); // the dim area above the card
        else if (over != null) over.performClick();
        return over != null;
    }

    private static View find(View view, java.util.function.Predicate<View> wanted) {
        if (wanted.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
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

    @Test
    public void theShareEntryAtTheMainScreensEdgeOpensOnMyInvitationCode() throws Exception {
        ContentTestSupport.initApp();
        MainActivity main = mainScreen().get();
        ViewGroup drawer = await(() -> main.getWindow().getDecorView().findViewWithTag("share_drawer"));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // only its handle shows at the left edge; a tap on it slides the drawer out
        View handle = drawer.getChildAt(1);
        assertEquals(-drawer.getChildAt(0).getWidth(), drawer.getTranslationX(), 1);
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0, drawer.getTranslationX(), 1);
        assertEquals(View.GONE, handle.getVisibility());
        assertEquals(SessionManager.getDefault().getSessionUser().getInvitationCode(),
                ((TextView) drawer.findViewById(R.id.tvPromoCode)).getText().toString());
        assertNotNull(((ImageView) drawer.findViewById(R.id.ivQrCode)).getDrawable());
    }

    /** The launcher's screen (the desktop icon's alias of the splash screen), started. */
    public static Activity splash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String start = app.getPackageManager().getActivityInfo(launch.getComponent(), 0).targetActivity;
        return Robolectric.buildActivity(Class.forName(start).asSubclass(Activity.class), launch).setup().get();
    }

    /** The main screen as the launcher opens it, through the splash screen, with its first page. */
    public static ActivityController<MainActivity> mainScreen() throws Exception {
        Activity splash = splash();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                await(() -> shadowOf(splash).getNextStartedActivity())).setup();
        ViewGroup pages = main.get().findViewById(R.id.ll_fragment);
        await(() -> pages.getChildCount() > 0 ? pages : null);
        return main;
    }

    /**
     * Gives the server's channel the home that showHome names and stores it as the app's last start did: a start
     * reads the channel stored before it (and fetches the new one for the next), and the app holds it while it runs,
     * across tests of one sandbox.
     */
    public static void channelHome(com.google.gson.JsonObject channel, int showHome) {
        channel.addProperty("showHome", showHome);
        com.pelvitec.movie.common.data.ChannelInfoMgr.getInstance().cacheChannelInfo(
                new com.google.gson.Gson().fromJson(channel, com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop.class));
    }

    /** The game-brand Home (showHome 3) as a start shows it, its pop-ups closed; channelHome(channel, 1) puts the plain one back. */
    public static androidx.fragment.app.Fragment gameBrandHome(com.google.gson.JsonObject channel) throws Exception {
        channelHome(channel, 3);
        MainActivity main = mainScreen().get();
        closePopUps(main);
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.pelvitec.movie.home.mvp.ui.fragment.NewerHomeFragment).findFirst().get();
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
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void screenshot(Activity activity, String name) throws IOException {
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
