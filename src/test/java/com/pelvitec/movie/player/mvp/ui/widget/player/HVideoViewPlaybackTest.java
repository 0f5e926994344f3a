/*
 * Gets a video's address through the routed player data service and registers its 360P stream with
 * Robolectric's media player shadow as a six-second clip. It then plays the clip in an
 * HVideoViewNew inside a bare activity. Time is advanced on the main looper, not waited for: half
 * a second lets playback start, and eight seconds take it past the clip's end. A Host listener
 * returns the same registered address for every clarity, so switching clarity keeps playing the
 * known clip.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.ad.service.PlayerModelService;
import com.pelvitec.movie.commonservice.operation.bean.PlayLog;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesAdapter;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * A video of the server stand-in played as the player page plays it: its address from the
 * player's data service, its clarities handed to the player view, which plays the one the host
 * gives, pauses, resumes, changes speed from its speed panel and reports the end to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class HVideoViewPlaybackTest {
    private static Server server;
    /**
     * Names of the host callbacks that fired; only autoComplete adds to it.
     */
    private final List<String> told = new ArrayList<>();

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
     * Returns what the subscriber stored before subscribe returned. It holds an address only if
     * the service delivers synchronously; otherwise the caller gets null.
     */
    private PVideoAddr addressOf(int vodId) {
        AddressInfoq q = new AddressInfoq();
        q.setVodId(vodId);
        // A holder is needed because the anonymous subscriber cannot assign a local variable.
        AtomicReference<PVideoAddr> addr = new AtomicReference<>();
        ((PlayerModelService) ARouterUtils.convertServiceForUri("/player/service/PlayerService"))
                .getPlayAddress(q).subscribe(new ResultHandleSubscriber<PVideoAddr>() {
                    @Override
                    public void onSuccessHandler(PVideoAddr data) {
                        addr.set(data);
                    }
                });
        return addr.get();
    }

    @Test
    public void playsPausesChangesSpeedAndTellsTheEnd() {
        PVideoAddr addr = addressOf(1);
        String url = addr.getM3u8FormatMap().getV360P();
        // MediaInfo takes a duration of 6000 ms and a preparation delay of 0, so the clip is ready
        // at once and ends six seconds in.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(6000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HVideoViewNew view = new HVideoViewNew(activity);
        activity.setContentView(view);
        view.setStatusListener(new Host(url));

        // The clarity names from resources are matched against the address's streams to build the
        // list the view offers.
        List<ResourceEntity> clarities = addr.getVideoRes(activity.getResources().getStringArray(R.array.video_quality));
        view.setResourceAndPlay(clarities, "Harbour Lights");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(HVideoViewNew.CURRENT_STATE_PLAYING, view.getCurrentState());

        view.onVideoPause();
        assertEquals(HVideoViewNew.CURRENT_STATE_PAUSE, view.getCurrentState());
        view.onVideoResume(false);
        assertEquals(HVideoViewNew.CURRENT_STATE_PLAYING, view.getCurrentState());

        // Opens the view's own speed panel, whose buttons use the same ids as VideoSpeedPlayView's
        // panel.
        view.findViewById(R.id.tv_player_speed).performClick();
        view.findViewById(R.id.tv_video_speed_bit_four).performClick();
        assertEquals("2.0x", ((TextView) view.findViewById(R.id.tv_player_speed)).getText().toString());

        // Eight seconds pass the six-second clip's end, so completion reaches Host.autoComplete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(told.toString(), told.contains("complete"));
        view.release();
        // After release, the library's shared manager must no longer report playing.
        assertTrue(!GSYVideoManager.instance().isPlaying());
        // closed, the player hands the sound back to other apps
        view.onDestroy();
        // The audio manager shadow keeps the last abandon request, so a non-null value shows focus
        // was given up on destroy.
        assertNotNull(shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void anotherClarityFromThePanelPlaysOnWithItsName() {
        PVideoAddr addr = addressOf(1);
        String url = addr.getM3u8FormatMap().getV360P();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(6000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HVideoViewNew view = new HVideoViewNew(activity);
        activity.setContentView(view);
        view.setStatusListener(new Host(url));
        view.setResourceAndPlay(addr.getVideoRes(activity.getResources().getStringArray(R.array.video_quality)), "Harbour Lights");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView clarity = view.findViewById(R.id.tv_player_resolution);
        // The label starts at 1080P although the host always returns the 360P address, so the name
        // shown comes from the clarity list, not from the stream.
        assertEquals("1080P", clarity.getText().toString());

        clarity.performClick();
        ViewGroup choices = view.findViewById(R.id.ll_clarity);
        View p360 = null;
        for (int i = 0; i < choices.getChildCount(); i++) {
            // contentEquals compares the CharSequence from getText without turning it into a
            // String.
            if ("360P".contentEquals(((TextView) choices.getChildAt(i)).getText())) p360 = choices.getChildAt(i);
        }
        // If no row reads 360P, p360 is still null and this line throws, failing the test.
        p360.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("360P", clarity.getText().toString());
        // Choosing a clarity hides the panel's container.
        assertEquals(View.GONE, view.findViewById(R.id.player_dialog_container).getVisibility());
        assertEquals(HVideoViewNew.CURRENT_STATE_PLAYING, view.getCurrentState());
        view.release();
    }

    /** The host as the player page is to the view: it gives the address of the chosen clarity. */
    private class Host extends PlayerStatesAdapter {
        private final String url;

        Host(String url) {
            this.url = url;
        }

        @Override
        public PVideoDetail getPlayerVideoDetail() {
            return null;
        }

        @Override
        public boolean doCheckDoubleSpeed() {
            return true;
        }

        @Override
        public PlayLog getPlayLog() {
            return null;
        }

        @Override
        public void autoComplete() {
            told.add("complete");
        }

        @Override
        public boolean onCheckClarity(ResourceEntity item) {
            return true;
        }

        @Override
        public boolean isCanPlay() {
            return true;
        }

        /**
         * type is ignored: every clarity resolves to the one registered clip, so playback survives
         * a switch.
         */
        @Override
        public String provideResource(int type) {
            return url;
        }

        @Override
        public String fetchVideoInfo() {
            return url;
        }
    }
}
