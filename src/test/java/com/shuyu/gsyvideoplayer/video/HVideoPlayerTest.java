/*
 * Runs HVideoPlayer under Robolectric, where ShadowMediaPlayer plays each URL from the MediaInfo
 * registered for it, so the loopback URLs are never fetched. newPlayer attaches a callback that
 * appends "prepared", "complete" and "error" strings to events, and a progress listener that
 * appends positions. Both lists are instance fields, and JUnit 4 builds a new instance for each
 * test. Each test registers durations first, then starts playback. It then advances the main
 * looper by a set amount, because the shadow player's prepare, completion and error events only
 * fire as looper time passes.
 */
package com.shuyu.gsyvideoplayer.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvitec.movie.content.ContentTestSupport;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HVideoPlayerTest {

    /**
     * A MediaInfo must be registered for a URL before the player prepares it; otherwise the shadow
     * has no duration to play.
     */
    private static final String AD = "http://127.0.0.1:9/ad.mp4";
    private static final String MOVIE = "http://127.0.0.1:9/movie.mp4";

    /**
     * The order matters, because the first test compares the whole list with assertEquals, not
     * just membership.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();

    /** The app's one player manager as a fresh start has it: a player of an earlier test class's app is not taken over. */
    @Before
    public void freshManager() throws Exception {
        ContentTestSupport.freshPlayer();
    }

    private HVideoPlayer newPlayer() {
        HVideoPlayer player = new HVideoPlayer(RuntimeEnvironment.getApplication());
        // Only these three callbacks are recorded, so the tests can only assert on preparation,
        // completion and error.
        player.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                events.add("prepared " + url);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                events.add("complete " + url);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                events.add("error " + url);
            }
        });
        player.setGSYVideoProgressListener((progress, secProgress, position, duration) -> positions.add(position));
        return player;
    }

    @Test
    public void playsTheHeaderThenTheMovieFromItsStartPosition() {
        // MediaInfo(duration, preparationDelay) gives the header 3 s and the movie 60 s, both
        // prepared without delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AD), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MOVIE), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HVideoPlayer player = newPlayer();
        // The position check below expects this 20 s seek to land in the movie rather than the
        // header.
        player.setSeekOnStart(20000, true);
        player.setupTwoMovie(Arrays.asList(AD, MOVIE), false, null);
        // idle() runs only tasks already due, so only the header has been prepared at this point.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("prepared " + AD), events);
        assertTrue(player.isHasHeaderAdPlay());

        // 4 s passes the header's 3 s end, so the movie takes over; no "complete" entry is
        // expected for the header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList("prepared " + AD, "prepared " + MOVIE), events);
        assertFalse(player.isHasHeaderAdPlay());
        assertEquals(HVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(player.getCurrentPositionWhenPlaying() >= 20000);
        assertTrue(positions.get(positions.size() - 1) > 0);

        // Pausing must stop the shared GSYVideoManager, not just the view's state.
        player.onVideoPause();
        assertFalse(GSYVideoManager.instance().isPlaying());
        player.release();
    }

    @Test
    public void aMovieErrorEndsInTheErrorState() {
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // The error fires 1 s into playback, inside the 2 s idle below.
        broken.scheduleErrorAtOffset(1000, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MOVIE), broken);
        HVideoPlayer player = newPlayer();
        player.setUp(MOVIE, false, "movie");
        player.startPlayLogic();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Passing events as the message shows what did arrive if the error entry is missing.
        assertTrue(events.toString(), events.contains("error " + MOVIE));
        assertEquals(HVideoPlayer.CURRENT_STATE_ERROR, player.getCurrentState());
    }

    @Test
    public void aSingleMovieAfterAReleasedHeaderEndsInCompletion() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AD), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MOVIE), new ShadowMediaPlayer.MediaInfo(2000, 0));
        HVideoPlayer player = newPlayer();
        player.setupTwoMovie(Arrays.asList(AD, MOVIE), false, null);
        // After 1 s the 3 s header is still playing, so release interrupts it mid-play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        player.release();
        // Unlike the two-URL setup in the first test, this single-URL setup is followed by an
        // explicit startPlayLogic; the 2 s movie completes within the 3 s idle.
        player.setupTwoMovie(Arrays.asList(MOVIE), false, null);
        player.startPlayLogic();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(events.toString(), events.contains("complete " + MOVIE));
        // The header flag from the first setup must not survive release.
        assertFalse(player.isHasHeaderAdPlay());
    }
}
