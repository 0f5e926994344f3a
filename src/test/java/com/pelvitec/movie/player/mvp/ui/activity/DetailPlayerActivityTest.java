/*
 * Drives DetailPlayerActivity under Robolectric, with native graphics on a phone-sized screen,
 * against a server started once for the class. openFilm reproduces the app's launch path: it calls
 * StartActivityUtils.playerActivity and builds the activity from the intent that call started.
 * control brings the player's controls back with a tap on the picture when they have hidden. Both
 * helpers are public static so that other tests reuse them. Loading and playback are asynchronous,
 * so the tests wait on the addresses the media player prepared, recorded either by
 * ContentTestSupport.playedAddresses or by a custom ShadowMediaPlayer provider, and on
 * GSYVideoManager's playing flag.
 */
package com.pelvitec.movie.player.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.widget.dialog.SystemShareDialog;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerDialogFrameLayout;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerUserLineView;
import com.pelvitec.movie.player.mvp.ui.widget.VideoSettingView;
import com.danikula.videocache.api.IpfsProxy;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.Server;

/**
 * The film's own player screen, as a post's or a message's film link opens it
 * (StartActivityUtils.playerActivity: the film's id only): the film's page fills from the server
 * and plays the film; its player's controls, a film that fails to play, and a paid film's offers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        // The launch is taken from the shadow application's started intents rather than run for
        // real, then built with setup and visible, so the views are attached and isShown can be
        // true.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DetailPlayerActivity.class, opened).setup().visible().get();
    }

    /**
     * The server's playlist address for film id, wrapped the same way as the recorded sources, so
     * that contains can match it.
     */
    public static DataSource m3u8(Server server, int id) {
        return DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/" + id + "/index.m3u8");
    }

    @Test
    public void aFilmLinkOpensTheFilmsPageWhichPlaysIt() throws Exception {
        // The wait below ends once film 102's playlist appears in this list, which shows the page
        // fetched the film and handed its address to the player.
        List<DataSource> played = ContentTestSupport.playedAddresses();
        DetailPlayerActivity screen = openFilm(102);
        ContentTestSupport.await(() -> played.contains(m3u8(server, 102)));
        // The title comes from the server's detail for film 102.
        assertEquals("Night Train", ((TextView) screen.findViewById(R.id.tv_movie_title)).getText().toString());
    }

    /** The player's control on the screen: a tap on the picture brings the controls back once they have hidden. */
    public static View control(Activity screen, int id) throws InterruptedException {
        // When the control is already shown, no tap is sent, and it is returned after the same
        // on-screen check.
        View control = screen.findViewById(id);
        if (!control.isShown()) {
            View picture = screen.findViewById(R.id.surface_container);
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms apart at (20, 20) on the picture make one tap, which brings
            // the hidden controls back.
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        }
        // The controls may show after a delay, so the method waits for the control, then checks it
        // lies on the screen before the caller clicks it.
        ContentTestSupport.await(control::isShown);
        ContentTestSupport.assertOnScreen(control);
        return control;
    }

    @Test
    public void aFilmThatFailsToPlaySaysSoAndRetryPlaysIt() throws Exception {
        // the device's first stream of the film breaks off after a second; the next plays
        List<DataSource> played = Collections.synchronizedList(new ArrayList<>());
        // The provider is asked once for each source the player prepares, in order; only the first
        // call schedules an error 1000 ms into the 6000 ms stream, so the second preparation plays
        // through.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(6000, 0);
            // MEDIA_ERROR_UNKNOWN carries MEDIA_ERROR_IO as its extra code.
            if (played.size() == 1) media.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return media;
        });
        DetailPlayerActivity screen = openFilm(102);
        // tv_player_no_network is the retry button in the error layout, which appears only after
        // the scheduled error fires.
        View retry = screen.findViewById(R.id.tv_player_no_network);
        ContentTestSupport.await(retry::isShown);
        // The whole error layout must be on screen: its text, back button, image and retry button.
        for (int id : new int[]{R.id.text_error, R.id.iv_back, R.id.img_error, R.id.tv_player_no_network}) ContentTestSupport.assertOnScreen(screen.findViewById(id));
        retry.performClick();
        // A size of exactly 2 means the retry caused one new preparation, and that preparation is
        // playing.
        ContentTestSupport.await(() -> played.size() == 2 && GSYVideoManager.instance().isPlaying());
        // After the retry, the error layout's button is hidden and the normal back, start and
        // fullscreen controls can be brought back.
        assertFalse(retry.isShown());
        for (int id : new int[]{R.id.back, R.id.start, R.id.fullscreen}) control(screen, id);
    }

    @Test
    public void aPlayingFilmIsSharedByItsLinkSwitchesItsLineAndOpensItsSettings() throws Exception {
        List<DataSource> played = ContentTestSupport.playedAddresses();
        DetailPlayerActivity screen = openFilm(102);
        ContentTestSupport.await(() -> played.contains(m3u8(server, 102)) && GSYVideoManager.instance().isPlaying());
        // share: the film's link is copied
        control(screen, R.id.img_share).performClick();
        // The share dialog opens asynchronously; the copy entry is then found by its text in that
        // dialog's own window.
        ContentTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof SystemShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> copy = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(copy, screen.getString(R.string.dialog_share_copy), View.FIND_VIEWS_WITH_TEXT);
        ContentTestSupport.assertOnScreen(copy.get(0));
        copy.get(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only checks that the copied text contains the film's title, not the exact form of the
        // link.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Night Train"));

        // the CDN line: the film plays again over it
        PlayerDialogFrameLayout layer = screen.findViewById(R.id.player_dialog_container);
        // The line choice lives in singletons beyond this screen (CacheManager's saved user line
        // and IpfsProxy's network line), so finally resets both even when an assertion fails.
        try {
            control(screen, R.id.img_user_line).performClick();
            assertTrue(layer.getContentView() instanceof PlayerUserLineView);
            ArrayList<View> cdn = new ArrayList<>();
            ContentTestSupport.await(() -> {
                // The entry tapped is index 4 of common_player_lines, the one the assertion below
                // expects to set LINE_CDN; the search is retried because the list fills after the
                // panel opens, and each retry appends to cdn.
                layer.findViewsWithText(cdn, screen.getResources().getStringArray(R.array.common_player_lines)[4], View.FIND_VIEWS_WITH_TEXT);
                return !cdn.isEmpty();
            });
            ContentTestSupport.assertOnScreen(cdn.get(0));
            cdn.get(0).performClick();
            // More than one recorded preparation means the film was prepared again after the
            // switch, and it must be playing again.
            ContentTestSupport.await(() -> played.size() > 1 && GSYVideoManager.instance().isPlaying());
            assertEquals(IpfsProxy.LINE_CDN, IpfsProxy.getInstance().getNetworkLine());
        } finally {
            CacheManager.INSTANCE.cleanPlayUserLine();
            IpfsProxy.getInstance().switchNetLine(IpfsProxy.LINE_AUTO);
        }

        // The settings use the same dialog layer as the line picker, which now holds a
        // VideoSettingView instead.
        control(screen, R.id.img_setting).performClick();
        assertTrue(layer.getContentView() instanceof VideoSettingView);
        ContentTestSupport.assertOnScreen(layer.getContentView().getContentView());
    }

    @Test
    public void aPaidFilmOffersVipItsPurchaseWhichStaysUnpaidAndItsPreview() throws Exception {
        List<DataSource> played = ContentTestSupport.playedAddresses();
        AppStartTest.mainScreen(); // the start loads the channel's pay switch and the user's prices
        // Film 104 is the paid film; AppStartTest.mainScreen must have run first, as the comment
        // above notes.
        DetailPlayerActivity screen = openFilm(104);
        View buy = screen.findViewById(R.id.tv_buy_video);
        // The buy button appears only after the film's details come back, so every check of the
        // offers waits for it.
        ContentTestSupport.await(buy::isShown);

        ContentTestSupport.assertOnScreen(screen.findViewById(R.id.ll_add_vip));
        screen.findViewById(R.id.ll_add_vip).performClick();
        // The VIP offer is checked through the intent it started, compared by class name, without
        // building that activity.
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.pelvitec.movie.pay.mvp.ui.activity.VipBuyNewActivity", vip.getComponent().getClassName());

        // the purchase, paid, is answered unpaid: the offers stay
        ContentTestSupport.assertOnScreen(buy);
        buy.performClick();
        // The pay button of the purchase sheet opened by the buy button.
        View pay = screen.getWindow().getDecorView().findViewById(R.id.tvPayment);
        ContentTestSupport.assertOnScreen(pay);
        pay.performClick();
        ContentTestSupport.skipTheRegisterOffer();
        ContentTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text also serves as the failure message, so a failed run shows what arrived;
        // the buy button must still be on screen afterwards.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("3011"));
        ContentTestSupport.assertOnScreen(buy);

        View preview = screen.findViewById(R.id.tv_free_try_watch);
        ContentTestSupport.assertOnScreen(preview);
        preview.performClick();
        // The preview plays film 104's own playlist with the query t=0-2 added, and the wait
        // matches the whole address, query included.
        ContentTestSupport.await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/104/index.m3u8?t=0-2")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPaidFilmShowsTheSvipPriceOfTheServersDiscount() throws Exception {
        ContentTestSupport.playedAddresses();
        AppStartTest.mainScreen(); // the start loads the user's prices: an SVIP pays half (the server's upgradeSvipVideoDiscount)
        // Opened after mainScreen, so the prices loaded at start are in place when the page
        // computes the SVIP price.
        DetailPlayerActivity screen = openFilm(104);
        TextView svip = screen.findViewById(R.id.tv_real_buy_price);
        ContentTestSupport.await(svip::isShown);
        ContentTestSupport.assertOnScreen(svip);
        AppStartTest.screenshot(screen, "film-svip-price");
        // The label is the player_svip_price string followed by a full-width colon, and the price
        // beside it is expected as exactly "0.1".
        assertEquals(screen.getString(R.string.player_svip_price) + "：", ((TextView) screen.findViewById(R.id.tv_real_name)).getText().toString());
        assertEquals("0.1", svip.getText().toString());
    }
}
