package com.pelvitec.movie.player.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelvitec.movie.cachemovie.mvp.ui.activity.MyCacheActivity;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadedFragment;
import com.pelvitec.movie.commonres.utils.DownTaskUtil;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import com.pelvitec.movie.app.AppStartTest;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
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

    @Test
    public void twoFilmsDownloadFromTheirPagesIntoMyCache() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        CacheService cache = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        AppStartTest.mainScreen(); // the start scans the films in the cache
        DetailPlayerActivity page = null;
        for (int id : new int[]{102, 103}) {
            page = openFilm(id);
            TextView title = page.findViewById(R.id.tv_movie_title);
            ContentTestSupport.await(() -> title.getText().length() > 0);
            // the download button asks for a clarity; the chosen one downloads
            page.findViewById(R.id.iv_player_download).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            ContentTestSupport.await(() -> cache.getDownStateByVideoId(id) == 7);
        }
        // a downloaded film's button opens My cache on the downloaded films
        page.findViewById(R.id.iv_player_download).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        MyCacheActivity myCache = Robolectric.buildActivity(MyCacheActivity.class, opened).setup().visible().get();
        List<String> titles = new ArrayList<>();
        for (Fragment f : myCache.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DownloadedFragment)) continue;
            RecyclerView list = find(f.getView(), RecyclerView.class);
            for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(List.of("Paper Moon", "Night Train"), titles);
        for (int id : new int[]{102, 103}) M3U8ParallelDloader.with().deleteTaskById(DownTaskUtil.getDownTaskByVideoId(id).getId());
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
