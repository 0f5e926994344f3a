package com.pelvitec.movie.player.mvp.ui.widget.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.operation.bean.PlayLog;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesAdapter;
import com.syvorix.upnp.service.ClingUpnpService;

import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.renderer.MediaRenderer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.Server;

/**
 * Casting from the player's TV button: a member with the casting right finds the TV on the Wi-Fi
 * and the TV plays the video; without the right no TV is looked for.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private static final String CAST_RIGHT = "7";
    private static Server server;
    private MediaRenderer tv;
    private HVideoViewNew view;
    private ClingUpnpService service;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(ClingUpnpService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ClingUpnpService.class), service.onBind(null));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tv = new MediaRenderer("Living room TV", new URL("http://127.0.0.1:49152/"));
        tv.announce();

        String url = "http://127.0.0.1:" + server.port() + "/media/1/index.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(6000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new HVideoViewNew(activity);
        activity.setContentView(view);
        view.setStatusListener(new Host(url));
        view.setResourceAndPlay(new ArrayList<>(Collections.singletonList(new ResourceEntity("360P", url, 0L, 1))), "Harbour Lights");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void tearDown() {
        view.release();
        tv.withdraw();
        service.onDestroy();
    }

    private void setCastRight(String[] rights) {
        SessionUser user = SessionManager.getDefault().getSessionUser();
        user.setVipAuth(rights);
        SessionManager.getDefault().setSessionUser(user);
    }

    @Test
    public void aMemberCastsTheVideoToTheTv() {
        setCastRight(new String[]{CAST_RIGHT});
        view.findViewById(R.id.img_cling_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView devices = view.getRootView().findViewById(R.id.rvDeviceConnect);
        assertNotNull(devices);
        assertEquals(1, devices.getAdapter().getItemCount());

        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(String.valueOf(tv.getCurrentURI()), tv.getCurrentURI() != null);
        assertEquals(TransportState.PLAYING, tv.getTransportState());
        View castView = view.findViewById(R.id.fl_cling_cast_container);
        assertEquals(View.VISIBLE, castView.getVisibility());
        // Back closes the device list; then "Stop casting" stops the TV and takes the cast screen away
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            castView.getRootView().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ContentTestSupport.tap(view.findViewById(R.id.llClingTVExit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TransportState.STOPPED, tv.getTransportState());
        assertEquals(View.GONE, castView.getVisibility());
    }

    @Test
    public void withoutTheRightNoTvIsLookedFor() {
        setCastRight(null);
        view.findViewById(R.id.img_cling_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(view.getRootView().findViewById(R.id.rvDeviceConnect));
        assertNull(tv.getCurrentURI());
    }

    private static class Host extends PlayerStatesAdapter {
        private final String url;

        Host(String url) {
            this.url = url;
        }

        @Override public PVideoDetail getPlayerVideoDetail() { return null; }
        @Override public boolean doCheckDoubleSpeed() { return true; }
        @Override public PlayLog getPlayLog() { return null; }
        @Override public boolean onCheckClarity(ResourceEntity item) { return true; }
        @Override public boolean isCanPlay() { return true; }
        @Override public String provideResource(int type) { return url; }
        @Override public String fetchVideoInfo() { return url; }
    }
}
