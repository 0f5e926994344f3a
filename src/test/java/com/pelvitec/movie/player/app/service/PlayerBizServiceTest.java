/*
 * Checks that PlayerBizService, looked up by its route, opens the full-window viewer from a cover
 * image and starts playback. ShadowMediaPlayer is given the stream's media info first, the main
 * looper is then advanced so the posted work runs, and the viewer is found by walking the view
 * tree from the cover's root. Playback is confirmed on both the view's state and the
 * GSYVideoManager singleton, and the player is released at the end.
 */
package com.pelvitec.movie.player.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonservice.ad.service.PlayerBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.mvp.ui.widget.viewer.PreVideoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stub.server.Server;

/**
 * The full-window video viewer that other screens open through the player's service: it plays the
 * video of the tapped cover.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerBizServiceTest {
    private static Server server;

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
    }

    /**
     * A depth-first search: it returns the view itself when that view is a PreVideoView, otherwise
     * the first match among its children in child order, or null when the subtree has none.
     */
    private static PreVideoView find(View v) {
        if (v instanceof PreVideoView) return (PreVideoView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PreVideoView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theViewerPlaysTheVideoOfTheCover() {
        String url = "http://127.0.0.1:" + server.port() + "/media/3/index.m3u8";
        // ShadowMediaPlayer can prepare a data source only when media info is registered for it;
        // this entry gives the URL a duration of 4000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // A bare activity whose only content is the cover the viewer is opened from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView cover = new ImageView(activity);
        activity.setContentView(cover);

        ((PlayerBizService) ARouterUtils.convertServiceForUri("/player/service/PlayerBizService"))
                .showPlayerViewer(url, cover);
        // Runs 500 ms of the main looper's clock, so the viewer's posted setup and the player's
        // preparation complete before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The search starts at the cover's root view, because an ImageView has no children and the
        // viewer sits elsewhere in the window.
        PreVideoView player = find(cover.getRootView());
        assertTrue(player != null);
        assertEquals(PreVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        // GSYVideoManager.instance() is process-wide, so this checks that the manager itself is
        // playing, not just that the view reports a state.
        assertTrue(GSYVideoManager.instance().isPlaying());
        // Releases the player, since the manager that plays it is shared by later tests in the
        // same process.
        player.release();
    }
}
