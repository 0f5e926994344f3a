/*
 * Runs the film page against a local server and a UPnP media renderer announced on the loopback
 * address. A bound UPnP service and a connected Wi-Fi network are set up through Robolectric
 * shadows. The first test grants the cast right on the server and waits for the session user to
 * carry it. It then opens the device list, picks the one device and follows the renderer's
 * transport state to PLAYING and, after Stop casting, to STOPPED. The second test leaves the right
 * out and checks the SVIP texts, the missing device list and the empty renderer address.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivityTest;
import com.pelvitec.movie.player.mvp.ui.activity.LongVideoDetailPlayerActivityTest;
import com.pelvitec.movie.user.UserAccountJobsTest;
import com.syvorix.upnp.service.ClingUpnpService;

import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.renderer.MediaRenderer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import stub.server.Server;

/**
 * Casting from the TV button of the film page's player: a member with the casting right finds the
 * TV on the Wi-Fi, the TV plays the film and Stop casting stops it; without the right the button
 * offers SVIP and no TV is looked for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CastTest {
    /**
     * The auth key that the server adds to the user's vipAuth and the session reads back through
     * getAuth. It is only matched, never interpreted.
     */
    private static final String CAST_RIGHT = "7";
    /**
     * Started once for the class and shared by both tests.
     */
    private static Server server;
    private MediaRenderer tv;
    private ClingUpnpService service;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Rule
    public final TestRule sessionUserKept = ContentTestSupport.sessionUserKept();

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        Application app = RuntimeEnvironment.getApplication();
        // Binding to ClingUpnpService returns this instance's binder, so the app talks to the
        // service the test created and later destroys.
        service = Robolectric.buildService(ClingUpnpService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ClingUpnpService.class), service.onBind(null));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi-Fi one, as casting runs over the local network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tv = new MediaRenderer("Living room TV", new URL("http://127.0.0.1:49152/"));
        // Announced before each test and withdrawn in tearDown, so the device list can find it.
        tv.announce();
    }

    @After
    public void tearDown() {
        tv.withdraw();
        service.onDestroy();
    }

    @Test
    public void aMemberCastsTheFilmToTheTvAndStopsIt() throws Exception {
        // Granted before the page opens, so the user info fetched for the page already holds it.
        server.store.user(SessionManager.getDefault().getUserId()).vipAuth.add(CAST_RIGHT);
        MainActivity main = LongVideoDetailPlayerActivityTest.filmPage();
        ContentTestSupport.await(() -> SessionManager.getDefault().getSessionUser().getAuth(CAST_RIGHT)); // the user's info came
        // This first call only brings the controls up for the screenshot; the tap comes after.
        DetailPlayerActivityTest.control(main, R.id.img_cling_tv);
        AppStartTest.screenshot(main, "film-controls-tv");
        // the controls again: they may have hidden while the picture was taken (the film starting on its own thread)
        ContentTestSupport.tap(DetailPlayerActivityTest.control(main, R.id.img_cling_tv));
        View screen = main.getWindow().getDecorView();
        // Waits until the list exists and holds one row, the announced renderer.
        ContentTestSupport.await(() -> screen.findViewById(R.id.rvDeviceConnect) instanceof RecyclerView
                && ((RecyclerView) screen.findViewById(R.id.rvDeviceConnect)).getChildCount() == 1);
        AppStartTest.screenshot(main, "film-cast-devices");
        ContentTestSupport.tap(((RecyclerView) screen.findViewById(R.id.rvDeviceConnect)).getChildAt(0));
        ContentTestSupport.await(() -> tv.getTransportState() == TransportState.PLAYING);
        String cast = URLDecoder.decode(String.valueOf(tv.getCurrentURI()), StandardCharsets.UTF_8); // the film's address, through the player's cache
        // Only the tail is checked, because the cache puts its own address in front of the film's
        // path.
        assertTrue(cast, cast.endsWith("/media/1/index.m3u8"));
        View castView = main.findViewById(R.id.fl_cling_cast_container);
        assertEquals(View.VISIBLE, castView.getVisibility());
        // Back closes the device list; then "Stop casting" stops the TV and takes the cast screen away
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            screen.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        View exit = castView.findViewById(R.id.llClingTVExit);
        // The exit control shows only after the list has closed, so the tap waits for it.
        ContentTestSupport.await(exit::isShown);
        ContentTestSupport.tap(exit);
        ContentTestSupport.await(() -> tv.getTransportState() == TransportState.STOPPED);
        assertEquals(View.GONE, castView.getVisibility());
    }

    @Test
    public void withoutTheRightTheTvButtonOffersSvipAndLooksForNoTv() throws Exception {
        MainActivity main = LongVideoDetailPlayerActivityTest.filmPage();
        ContentTestSupport.tap(DetailPlayerActivityTest.control(main, R.id.img_cling_tv));
        UserAccountJobsTest.shown(main, main.getString(R.string.player_svip_screencast));
        UserAccountJobsTest.shown(main, main.getString(R.string.dialog_share_svip_buy));
        AppStartTest.screenshot(main, "film-cast-svip-offer");
        // No device list was ever inflated.
        assertNull(main.getWindow().getDecorView().findViewById(R.id.rvDeviceConnect));
        // The renderer was never sent an address.
        assertNull(tv.getCurrentURI());
    }
}
