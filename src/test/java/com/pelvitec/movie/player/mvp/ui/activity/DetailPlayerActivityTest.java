package com.pelvitec.movie.player.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.player.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The film's own player screen, as a post's or a message's film link opens it
 * (StartActivityUtils.playerActivity: the film's id only): the film's page fills from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContentTestSupport.NetApp.class)
public class DetailPlayerActivityTest {
    @BeforeClass
    public static void start() throws Exception {
        ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    @Test
    public void aFilmLinkOpensTheFilmsPlayerPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPlayerActivity.class)
                .putExtra("args_video_id", 104).putExtra("args_video_open_comment", false)
                .putExtra("args_video_open_comment_id", 0).putExtra("args_video_play_type_id", 0);
        DetailPlayerActivity screen = Robolectric.buildActivity(DetailPlayerActivity.class, intent).setup().visible().get();
        TextView title = screen.findViewById(R.id.tv_movie_title);
        ContentTestSupport.await(() -> title.getText().toString().contains("Silent River"));
    }
}
