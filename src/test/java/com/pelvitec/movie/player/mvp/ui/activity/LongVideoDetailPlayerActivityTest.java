package com.pelvitec.movie.player.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonservice.ad.bean.VideoType;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VideoSize;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.widget.player.LongVideoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stub.server.Server;

/**
 * The long-video screen plays the film it is opened with, from its first clarity, and goes on
 * playing it when it reaches its end (the screen loops); closing the screen stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class LongVideoDetailPlayerActivityTest {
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

    private static ActivityController<LongVideoDetailPlayerActivity> open(String url) {
        VideoType formats = new VideoType();
        formats.setV360P(url);
        VideoSize sizes = new VideoSize();
        sizes.setV360P(5640);
        PublicVideoPage page = new PublicVideoPage();
        page.setId(2);
        page.setName("The Long Road North");
        page.setM3u8FormatMap(formats);
        page.setSizeMap(sizes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongVideoDetailPlayerActivity.class)
                .putExtra("DATA", page);
        return Robolectric.buildActivity(LongVideoDetailPlayerActivity.class, intent).setup();
    }

    @Test
    public void playsTheFilmAndStartsItAgainAtTheEnd() {
        String url = "http://127.0.0.1:" + server.port() + "/media/2/index.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ActivityController<LongVideoDetailPlayerActivity> screen = open(url);
        LongVideoDetailPlayerActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LongVideoView player = activity.findViewById(R.id.lv_video_view);
        assertEquals(LongVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(GSYVideoManager.instance().isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(LongVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

        screen.pause().stop().destroy();
        assertTrue(!GSYVideoManager.instance().isPlaying());
    }
}
