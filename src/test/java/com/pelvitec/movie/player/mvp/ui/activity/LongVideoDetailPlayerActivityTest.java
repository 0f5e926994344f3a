/*
 * Covers the long-video player in two ways: LongVideoDetailPlayerActivity opened directly with a
 * hand-built PublicVideoPage, and the film page reached from Home inside MainActivity. A server is
 * started for the class and stopped after it, and rules keep the session user and close screens
 * around each test. filmPage and film2Comments open a film from Home, wait for its title and let
 * the looper settle. sixComments and commentOnFilm2 post comments straight through the comment API
 * as whoever is logged in. scrolledTo brings a view into sight before it is checked. Several tests
 * register and log in a new user first, and changes made on the page are confirmed on the server
 * through fresh PlayerModelService requests.
 */
package com.pelvitec.movie.player.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.actress.mvp.ui.activity.ActressDetailActivity;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.comment.mvp.model.api.Api;
import com.pelvitec.movie.comment.mvp.model.entity.QSubmitComment;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonres.utils.data.GameDataHelper;
import com.pelvitec.movie.commonservice.ad.service.PlayerModelService;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.user.UserAccountJobsTest;
import com.pelvitec.movie.commonservice.ad.bean.VideoType;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VideoSize;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.adapter.PlayerGameAdapter;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerDialogFrameLayout;
import com.pelvitec.movie.player.mvp.ui.widget.VideoSettingView;
import com.pelvitec.movie.player.mvp.ui.widget.player.LongVideoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import stub.server.Server;

/**
 * The long-video screen plays the film it is opened with, from its first clarity, and goes on
 * playing it when it reaches its end (the screen loops); closing the screen stops it. A film's
 * page opened from Home counts the likes of every user, shows its details with its actresses, starts a game of its
 * strip and opens and closes the player's settings. A series' episode picked on its page plays its
 * own address. Below its tabs the page scrolls: the film's comments, counted on their tab, and its
 * details, with a game of the strip open too. The film's uploader deletes another's comment on its page.
 * A tap on an actress of the details opens her page; the uploader followed there is un-followed there.
 */
@RunWith(RobolectricTestRunner.class)
public class LongVideoDetailPlayerActivityTest {
    /**
     * One server for every test of the class, so whatever one test stores on it is there for the
     * tests after it.
     */
    private static Server server;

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
    }

    /**
     * Builds the DATA extra by hand: page id 2, named after the series, with only a 360P address
     * (url) and a 360P size of 5640, so the screen has exactly one clarity to start from.
     */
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
        // Robolectric's setup takes the activity through creation to resumed and visible; the
        // controller is returned so the test can later drive pause, stop and destroy.
        return Robolectric.buildActivity(LongVideoDetailPlayerActivity.class, intent).setup();
    }

    @Test
    public void playsTheFilmAndStartsItAgainAtTheEnd() {
        String url = "http://127.0.0.1:" + server.port() + "/media/2/index.m3u8";
        // Registers a 4000 ms stream with no preparation delay for the URL the page carries.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ActivityController<LongVideoDetailPlayerActivity> screen = open(url);
        LongVideoDetailPlayerActivity activity = screen.get();
        // 500 ms on the main looper's clock lets the player prepare and start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LongVideoView player = activity.findViewById(R.id.lv_video_view);
        assertEquals(LongVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(GSYVideoManager.instance().isPlaying());

        // Five more seconds carry the clock past the 4000 ms end; the player must report playing
        // afterwards, not a completed state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(LongVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

        // The controller's teardown runs the screen's own pause, stop and destroy, after which the
        // shared manager must no longer be playing.
        screen.pause().stop().destroy();
        assertTrue(!GSYVideoManager.instance().isPlaying());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFilmLikedByTwoUsersShowsTwoLikesAndThreeOnceAThirdLikesIt() throws Exception {
        // A new account is registered straight in the server's store and logged in, so the like
        // below comes from a user who has not liked the film before.
        server.store.register(0, "86", "13900000061", "third1", "");
        UserAccountJobsTest.logIn("13900000061", "third1");
        ContentTestSupport.playedAddresses();
        MainActivity main = AppStartTest.mainScreen().get();
        UserAccountJobsTest.filmFromHome(main, "Harbour Lights"); // liked by Alice and Bob
        TextView likes = main.findViewById(R.id.tv_player_collect);
        // Waits for the count loaded from the server, and the tap must raise the shown count at
        // once, before any server reply.
        ContentTestSupport.await(() -> "2".contentEquals(likes.getText()));
        ContentTestSupport.assertOnScreen(likes);
        likes.performClick();
        assertEquals("3", likes.getText().toString());
        // once sent, the server counts three likes for everyone
        PlayerModelService service = (PlayerModelService) ARouterUtils.convertServiceForUri("/player/service/PlayerService");
        // blockingFirst sends a fresh detail request on every poll, so the wait ends only when the
        // server itself counts 3 favorites.
        ContentTestSupport.await(() -> service.getVideoDetail(1).blockingFirst().getData().getFavoritesCount() == 3);
    }

    /** The film's page below the player, opened from Home, once its details have come back. */
    public static MainActivity filmPage() throws Exception {
        // Called before Home opens, like the other page helpers here; its list is not kept.
        ContentTestSupport.playedAddresses();
        MainActivity main = AppStartTest.mainScreen().get();
        UserAccountJobsTest.filmFromHome(main, "Harbour Lights");
        // The title view does not exist until the film page opens, so the wait checks that it
        // exists and that it names this film.
        ContentTestSupport.await(() -> main.findViewById(R.id.tv_movie_title) != null
                && "Harbour Lights".contentEquals(((TextView) main.findViewById(R.id.tv_movie_title)).getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the details settle: a tap at once stops their scroll to the top
        return main;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFilmsDetailsReadLightOnThePageUnderTabsOfOneLine() throws Exception {
        MainActivity main = filmPage();
        // Each tab label must be on screen and laid out on a single line.
        for (int tab : new int[]{R.id.tv_tab_video, R.id.tv_tab_comment, R.id.tv_tab_series}) {
            ContentTestSupport.assertOnScreen(main.findViewById(tab));
            assertEquals(1, ((TextView) main.findViewById(tab)).getLineCount());
        }
        // The details tab is selected before its text views are checked.
        ContentTestSupport.tap(main.findViewById(R.id.tv_tab_video));
        for (int info : new int[]{R.id.tv_movie_number, R.id.tv_movie_title, R.id.tv_video_intro}) {
            TextView text = main.findViewById(info);
            ContentTestSupport.assertOnScreen(text);
            assertTrue(Color.luminance(text.getCurrentTextColor()) > 0.5f); // the page is black
        }
        // The number line is expected exactly as shown, a full-width colon included.
        assertEquals("No.：V1", ((TextView) main.findViewById(R.id.tv_movie_number)).getText().toString());
        AppStartTest.screenshot(main, "film-details");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFilmsDetailsNameItsActressInTheirActressRow() throws Exception {
        MainActivity main = filmPage(); // Harbour Lights, one of Alice Moreau's films
        ContentTestSupport.tap(main.findViewById(R.id.tv_tab_video));
        // The actress list fills after the details load, so the test waits for at least one row
        // before it reads the first.
        RecyclerView actresses = main.findViewById(R.id.rv_movie_actress);
        ContentTestSupport.await(() -> actresses.getChildCount() > 0);
        // The name is read from the first row and must also be on screen, since the tap goes to
        // it.
        TextView name = actresses.getChildAt(0).findViewById(R.id.tv_actress_name);
        assertEquals("Alice Moreau", name.getText().toString());
        ContentTestSupport.assertOnScreen(name);
        AppStartTest.screenshot(main, "film-actress-row");
        ContentTestSupport.tap(name); // her page opens
        // The tap is expected to start ActressDetailActivity; the recorded intent is then built
        // into that activity, so her page loads its own data from the server.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActressDetailActivity.class.getName(), next.getComponent().getClassName());
        ActressDetailActivity page = Robolectric.buildActivity(ActressDetailActivity.class, next).setup().get();
        TextView hers = page.findViewById(com.pelvitec.movie.actress.R.id.tv_name);
        ContentTestSupport.await(() -> "Alice Moreau".contentEquals(hers.getText()));
        assertEquals("Collect", ((TextView) page.findViewById(com.pelvitec.movie.actress.R.id.tv_collection)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theUploaderFollowedAndUnfollowedOnTheFilmsPageIsNoLongerFollowed() throws Exception {
        // A newly registered user starts without a follow, so the first tap follows and the second
        // unfollows.
        server.store.register(0, "86", "13900000063", "fan333", "");
        UserAccountJobsTest.logIn("13900000063", "fan333");
        MainActivity main = filmPage();
        ContentTestSupport.tap(main.findViewById(R.id.tv_tab_video));
        View follow = main.findViewById(R.id.rll_actress_attention);
        TextView word = main.findViewById(R.id.tv_actress_attention);
        PlayerModelService service = (PlayerModelService) ARouterUtils.convertServiceForUri("/player/service/PlayerService");
        // Two rounds that expect the server's relation to the uploader to become 1 and then 0; the
        // control is scrolled into sight again before each tap, since the page may have moved.
        for (int relation : new int[]{1, 0}) {
            scrolledTo(follow);
            ContentTestSupport.tap(follow);
            // Each poll sends a fresh detail request, so the check reads the server's record and
            // not the button's look.
            ContentTestSupport.await(() -> service.getVideoDetail(1).blockingFirst().getData().getUpIdInfo().getRelation() == relation);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next tap comes later than a double tap
        }
        // After both rounds, the button's word is back to Follow.
        assertEquals("Follow", word.getText().toString());
        AppStartTest.screenshot(main, "film-uploader-unfollowed");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGameTappedInTheFilmPagesStripStartsInThePageAndIsMarked() throws Exception {
        MainActivity main = filmPage();
        RecyclerView strip = main.findViewById(R.id.rv_game);
        ContentTestSupport.await(() -> strip.isShown() && strip.getChildCount() > 1);
        // Item 1 of the strip is the one tapped; its Gamep is read from the adapter's data so its
        // id and name can be checked afterwards.
        Gamep game = (Gamep) ((PlayerGameAdapter) strip.getAdapter()).getData().get(1).getData();
        // The game must be missing from the played history before the tap, so index 0 after the
        // tap shows that the tap put it first.
        assertFalse(GameDataHelper.INSTANCE.getHistoryGameData().contains(game.getId()));
        View icon = strip.getChildAt(1).findViewById(R.id.cv_game_icon);
        assertTrue(icon.getHeight() >= 48 * icon.getResources().getDisplayMetrics().density); // a finger's size
        ContentTestSupport.tap(icon);
        // the strip's games open inside the film page: the game's page loads in its web view, which opens below the strip
        ViewGroup frame = main.findViewById(R.id.fl_webview);
        // The web view is added to fl_webview after the tap; the wait needs one child, a non-zero
        // frame height, and a frame height equal to the height set in that child's layout params.
        ContentTestSupport.await(() -> frame.getChildCount() == 1 && frame.getHeight() > 0
                && frame.getHeight() == frame.getChildAt(0).getLayoutParams().height); // opened to the page's height
        WebView page = (WebView) frame.getChildAt(0);
        // The shadow web view records the last URL loaded, which must be the server's game page
        // for this id, followed by a query string.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/game/play/" + game.getId() + "?"));
        // The same URL is then fetched over HTTP from the test server, and the page must carry the
        // game's name as its h1.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + game.getGameName() + "</h1>"));
        }
        // Robolectric's web view takes no frame of its own: its measure fills the page's frame, which is on screen
        ContentTestSupport.assertOnScreen(frame);
        assertTrue(page.isShown() && page.getMeasuredWidth() == frame.getWidth() && page.getMeasuredHeight() == frame.getHeight());
        assertEquals(0, GameDataHelper.INSTANCE.getHistoryGameData().indexOf(game.getId())); // kept as played
        // The selection mark shows on the tapped item 1 and stays hidden on item 0.
        ContentTestSupport.assertOnScreen(strip.getChildAt(1).findViewById(R.id.iv_select));
        assertFalse(strip.getChildAt(0).findViewById(R.id.iv_select).isShown());
        AppStartTest.screenshot(main, "film-game-strip");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePlayersSettingsOpenAndATapBesideThemClosesThem() throws Exception {
        MainActivity main = filmPage();
        ContentTestSupport.await(() -> GSYVideoManager.instance().isPlaying());
        PlayerDialogFrameLayout layer = main.findViewById(R.id.player_dialog_container);
        // DetailPlayerActivityTest.control works on MainActivity too, because the film page there
        // uses the same player ids.
        ContentTestSupport.tap(DetailPlayerActivityTest.control(main, R.id.img_setting));
        assertTrue(layer.getContentView() instanceof VideoSettingView);
        View panel = layer.getContentView().getContentView();
        ContentTestSupport.assertOnScreen(panel);
        // A positive left edge leaves room beside the panel for the tap below: with a left edge of
        // 400 px, for example, the tap lands at x = 200, halfway down the layer.
        assertTrue(panel.getLeft() > 0);
        AppStartTest.screenshot(main, "film-settings-open");

        ContentTestSupport.tapAt(layer, panel.getLeft() / 2f, layer.getHeight() / 2f); // beside the panel
        // One tap outside the panel hides both the layer and the panel.
        assertFalse(layer.isShown());
        assertFalse(panel.isShown());
        AppStartTest.screenshot(main, "film-settings-closed");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSeriesOpenedFromHomeWhileTheFloatingAdShowsPlaysTheEpisodePickedOnItsEpisodesTab() throws Exception {
        List<DataSource> played = ContentTestSupport.playedAddresses();
        MainActivity main = AppStartTest.mainScreen().get();
        // Waits for the floating ad so the series is opened while it is showing.
        ContentTestSupport.await(main.findViewById(R.id.ll_float_ad_container)::isShown);
        UserAccountJobsTest.filmFromHome(main, "The Long Road North");
        String media = "http://127.0.0.1:" + server.port() + "/media/";
        ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(media + "2/index.m3u8"))); // the first episode: the series itself
        ContentTestSupport.tap(main.findViewById(R.id.tv_tab_series)); // the page lies over the ad
        RecyclerView episodes = main.findViewById(R.id.rv_player_series);
        // The list holds three episodes, with the first selected while the series' own address
        // plays.
        ContentTestSupport.await(() -> episodes.getChildCount() == 3 && episodes.getChildAt(0).isSelected());
        ContentTestSupport.tap(episodes.getChildAt(1));
        // Tapping the second episode prepares its own playlist, media 201, not the series'
        // address.
        ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(media + "201/index.m3u8")));
        // The selection moves from the first row to the second.
        assertTrue(episodes.getChildAt(1).isSelected() && !episodes.getChildAt(0).isSelected());
        assertEquals("Episode 2", ((TextView) episodes.getChildAt(1)).getText().toString());
        AppStartTest.screenshot(main, "film-episodes");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSeriesPageCoversHomeSoATapJustBelowItsEpisodesOpensNoOtherFilm() throws Exception {
        List<DataSource> played = ContentTestSupport.playedAddresses();
        MainActivity main = AppStartTest.mainScreen().get();
        AppStartTest.closePopUps(main);
        // Pop-ups are closed first, so the tap reaches the poster on Home.
        ContentTestSupport.tap(UserAccountJobsTest.shown(main, "The Long Road North")); // its poster on Home
        ContentTestSupport.await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/2/index.m3u8")));
        ContentTestSupport.tap(main.findViewById(R.id.tv_tab_series));
        RecyclerView episodes = main.findViewById(R.id.rv_player_series);
        ContentTestSupport.await(() -> episodes.getChildCount() == 3);
        // The page is the parent of ll_player_bottom, which is drawn black.
        View page = (View) main.findViewById(R.id.ll_player_bottom).getParent(); // drawn black
        // The page is as tall as the window's decor view, so it covers all of Home, its tabs
        // included.
        assertEquals(main.getWindow().getDecorView().getHeight(), page.getHeight()); // the whole main screen, its tabs too
        int before = played.size();
        // A tap 40 px below the episode list at a sixth of its width (x = 120 on a list 720 px
        // wide); the played count must not change, so nothing beneath the page took the tap.
        ContentTestSupport.tapAt(episodes, episodes.getWidth() / 6f, episodes.getHeight() + 40); // Home's films lay there
        AppStartTest.settle();
        assertEquals(before, played.size());
        AppStartTest.screenshot(main, "film-episodes-cover-home");
    }

    /**
     * Static, so the six comments are posted once per class run even though two tests call
     * sixComments; the server kept for the whole class holds them for the later test.
     */
    private static boolean commented;

    /** Six comments on Harbour Lights (film 1), "Comment 1" the first: written once for the class. */
    private static void sixComments() {
        // The flag is checked on each pass but set only after the loop, so a first call posts all
        // six, Comment 1 through Comment 6 in that order, and a later call posts none.
        for (int i = 1; i <= 6 && !commented; i++) {
            QSubmitComment comment = new QSubmitComment();
            comment.setBusinessType(2); // the film page's (CommentCtl)
            comment.setVodId(1);
            comment.setContent("Comment " + i);
            // Posted through the comment API and blocked on, so each comment is stored before the
            // next is sent and before the page opens.
            new HModelService().getApi(Api.class).submitComment(new BaseReq<>(comment)).blockingFirst();
        }
        commented = true;
    }

    /** The view scrolled into sight, as a user does, and on the screen. */
    private static void scrolledTo(View view) {
        // requestRectangleOnScreen with immediate set to true asks the scrolling parents to bring
        // the view's whole bounds into sight at once, without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ContentTestSupport.assertOnScreen(view);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFilmWithSixCommentsCountsSixOnItsCommentsTab() throws Exception {
        sixComments();
        MainActivity main = filmPage();
        TextView tab = main.findViewById(R.id.tv_tab_comment);
        ContentTestSupport.assertOnScreen(tab);
        // Counted from the six comments that sixComments posted on film 1.
        assertEquals("Comments 6", tab.getText().toString());
        AppStartTest.screenshot(main, "film-comments-counted");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFirstTapOnCommentsShowsTheFilmsSixCommentsToTheLast() throws Exception {
        sixComments();
        MainActivity main = filmPage();
        ContentTestSupport.tap(main.findViewById(R.id.tv_tab_comment));
        RecyclerView list = main.findViewById(R.id.vcv_player_detail_comment).findViewById(R.id.recycler_view);
        // Waits for the adapter to hold at least six items before it scrolls to the last one.
        ContentTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6);
        assertEquals(main.findViewById(R.id.ll_player_bottom).getWidth(), list.getWidth()); // the page's width
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // as the user scrolls down
        UserAccountJobsTest.shown(main, "Comment 1"); // the first written, the last of the list
        // The tab's count stays at 6 after the list loads and scrolls.
        assertEquals("Comments 6", ((TextView) main.findViewById(R.id.tv_tab_comment)).getText().toString());
        AppStartTest.screenshot(main, "film-comments-last");
    }

    /** A comment on The Long Road North (film 2, Alice's upload) by the user logged in. */
    private static void commentOnFilm2(String words) {
        QSubmitComment comment = new QSubmitComment();
        // Business type 2, as in sixComments, files the comment under the film page.
        comment.setBusinessType(2);
        comment.setVodId(2);
        comment.setContent(words);
        new HModelService().getApi(Api.class).submitComment(new BaseReq<>(comment)).blockingFirst();
    }

    /** The film page's comment row with these words, on screen once the comments tab is tapped. */
    private static View commentRow(MainActivity main, String words) throws Exception {
        // Walks up from the shown text to the view whose parent is the RecyclerView, which is the
        // whole row, so the row's other controls can be found inside it.
        View row = UserAccountJobsTest.shown(main, words);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /**
     * The same steps as filmPage, but for film 2, ending with a tap on the comments tab; whoever
     * is logged in decides which controls the rows show.
     */
    private static MainActivity film2Comments() throws Exception {
        ContentTestSupport.playedAddresses();
        MainActivity main = AppStartTest.mainScreen().get();
        UserAccountJobsTest.filmFromHome(main, "The Long Road North");
        // As in filmPage, the wait covers both the title view's appearance and its text.
        ContentTestSupport.await(() -> main.findViewById(R.id.tv_movie_title) != null
                && "The Long Road North".contentEquals(((TextView) main.findViewById(R.id.tv_movie_title)).getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the details settle, as in filmPage
        // The comments open under their tab, where commentRow then finds its rows.
        ContentTestSupport.tap(main.findViewById(R.id.tv_tab_comment));
        return main;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFilmsUploaderDeletesAnothersCommentOnItsPageWhereTheOtherMayOnlyReportHers() throws Exception {
        server.store.register(0, "86", "13900000062", "viewer2", ""); // Bob, a viewer
        UserAccountJobsTest.logIn("13900000062", "viewer2");
        // The viewer's comment is posted first and the uploader's second, each while that user is
        // logged in, before either page opens.
        commentOnFilm2("Bob liked the road");
        UserAccountJobsTest.logIn("13800000001", "123456"); // Alice, who uploaded the film
        commentOnFilm2("Alice thanks you all");
        MainActivity hers = film2Comments();
        View bobs = commentRow(hers, "Bob liked the road");
        // On the uploader's own film, another user's comment offers dialog_delete as its control.
        assertEquals(hers.getString(R.string.dialog_delete), ((TextView) bobs.findViewById(R.id.tv_item_comment_ctl)).getText().toString());
        AppStartTest.screenshot(hers, "film-comments-uploader");
        // Tapping the row's control area deletes the comment; the list is then polled until the
        // viewer's comment is gone and the uploader's remains.
        ContentTestSupport.tap(bobs.findViewById(R.id.ll_item_comment_report));
        RecyclerView list = hers.findViewById(R.id.vcv_player_detail_comment).findViewById(R.id.recycler_view);
        // The lists are rebuilt on each poll, because findViewsWithText appends to the list it is
        // given.
        ContentTestSupport.await(() -> {
            java.util.ArrayList<View> bob = new java.util.ArrayList<>(), alice = new java.util.ArrayList<>();
            list.findViewsWithText(bob, "Bob liked the road", View.FIND_VIEWS_WITH_TEXT);
            list.findViewsWithText(alice, "Alice thanks you all", View.FIND_VIEWS_WITH_TEXT);
            return bob.isEmpty() && !alice.isEmpty(); // the list read anew without it
        });
        // Bob, on the same page, may only report hers
        ContentTestSupport.closeScreens(); // Alice leaves
        UserAccountJobsTest.logIn("13900000062", "viewer2");
        MainActivity his = film2Comments();
        View alices = commentRow(his, "Alice thanks you all");
        // The viewer sees dialog_chat_report on the uploader's comment on the same page.
        assertEquals(his.getString(R.string.dialog_chat_report), ((TextView) alices.findViewById(R.id.tv_item_comment_ctl)).getText().toString());
        AppStartTest.screenshot(his, "film-comments-viewer");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGameOpenInTheStripLeavesTheFilmsDetailsInReach() throws Exception {
        MainActivity main = filmPage();
        RecyclerView strip = main.findViewById(R.id.rv_game);
        ContentTestSupport.await(() -> strip.isShown() && strip.getChildCount() > 1);
        ContentTestSupport.tap(strip.getChildAt(1).findViewById(R.id.cv_game_icon));
        ViewGroup game = main.findViewById(R.id.fl_webview);
        // Waits until the game's web view is open to its set height, as in the game-strip test.
        ContentTestSupport.await(() -> game.getChildCount() == 1 && game.getHeight() == game.getChildAt(0).getLayoutParams().height);
        RecyclerView related = main.findViewById(R.id.rv_movie_like);
        // The related films below the details fill later, so the test waits for at least one
        // before scrolling.
        ContentTestSupport.await(() -> related.getChildCount() > 0);
        for (int id : new int[]{R.id.tv_movie_title, R.id.tv_video_intro}) scrolledTo(main.findViewById(id));
        // Even the last related film can still be scrolled into sight and lies on screen with the
        // game open.
        scrolledTo(related.getChildAt(related.getChildCount() - 1));
        AppStartTest.screenshot(main, "film-details-under-game");
    }
}
