package com.pelvitec.movie.player.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.player.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import stub.server.Server;

/**
 * The film's own player screen, as a post's or a message's film link opens it
 * (StartActivityUtils.playerActivity: the film's id only): the film's page fills from the server
 * and plays the film.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPlayerActivityTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    /** The film's page as the app opens it for the film's id. */
    public static DetailPlayerActivity openFilm(int id) {
        StartActivityUtils.playerActivity(id);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DetailPlayerActivity.class, opened).setup().visible().get();
    }

    public static DataSource m3u8(Server server, int id) {
        return DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/" + id + "/index.m3u8");
    }

    @Test
    public void aFilmLinkOpensTheFilmsPageWhichPlaysIt() throws Exception {
        List<DataSource> played = ContentTestSupport.playedAddresses();
        DetailPlayerActivity screen = openFilm(102);
        ContentTestSupport.await(() -> played.contains(m3u8(server, 102)));
        assertEquals("Night Train", ((TextView) screen.findViewById(R.id.tv_movie_title)).getText().toString());
    }
}
