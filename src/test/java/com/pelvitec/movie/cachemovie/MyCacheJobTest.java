/*
 * Drives the cache feature end to end under Robolectric. film() builds the task data from the
 * player model's download address for film 1, and the tests hand it to the CacheService they get
 * by its ARouter path. They then poll with waitFor until the downloader reports the state they
 * expect, and only after that open My cache, the cache search or the local player and read their
 * views. Every test starts from initApp with storage granted and a free-space figure registered
 * for external storage. Each test that downloads removes its task before it ends, through the
 * row's delete button or deleteTaskById. tabList, findList and findView locate lists and views by
 * walking the view tree depth first.
 */
package com.pelvitec.movie.cachemovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelmetia.movie.download.data.DloadTaskHelper;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.cachemovie.cache.CacheForegroundService;
import com.pelvitec.movie.cachemovie.mvp.ui.activity.MyCacheActivity;
import com.pelvitec.movie.cachemovie.mvp.ui.activity.SearchCacheResultActivity;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadedFragment;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadingFragment;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.DownTaskUtil;
import com.pelvitec.movie.commonres.widget.PersonalNewView;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.player.mvp.model.HPlayerModel;
import com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivity;
import com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivityTest;
import com.pelvitec.movie.player.mvp.ui.activity.LocalPlayerActivity;
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoViewNew;
import com.pelvitec.movie.player.mvp.uitls.ResolutionUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.Server;

/**
 * My cache: a film of the server stand-in is downloaded through the cache service (under the
 * foreground service's notification), listed on the downloaded tab and found by the search in the
 * cache, opened from its row in the local player, which plays the downloaded files with the film's
 * server stopped, and deleted with its files; a user asked for storage at the first download tap
 * on a film's page downloads two films of their real qualities through the dialog; a download waiting for
 * Wi-Fi shows so on the downloading tab and is resumed from its row; a film in the cache is not
 * added again, and the watched part is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCacheJobTest {
    /**
     * One server for the whole class. The addresses film() gets point at its port, and the first
     * test rewrites that port to a second server's.
     */
    private static Server server;

    @org.junit.Rule
    public final org.junit.rules.TestRule screensClosed = ContentTestSupport.screensClosed();

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    /**
     * Runs before each test, so the app, its session and the storage grant are rebuilt every time.
     * Tests that need the permission prompt deny storage again after this has run.
     */
    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a block count of 1,000,000 with 500,000 free and 500,000 available for the
        // external storage root, so free-space queries on that path get these figures.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
    }

    /**
     * Polls for up to 20 s. Each round advances the main looper's clock by 50 ms, then sleeps 20
     * ms of real time so the download threads can progress. Example: a condition that first holds
     * on the third check returns after two rounds, which is 100 ms of looper time and about 40 ms
     * of sleep. The final assertTrue checks the condition once more, so a timeout fails the test
     * instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void filmIsDownloadedListedPlayedAndDeleted() throws Exception {
        // The service is taken from the ARouter path only after setUp's initApp has run. The scan
        // is started here, and tasks are added only once the scan state reaches 3.
        CacheService cache = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        cache.initScanMovie();
        waitFor(() -> M3U8ParallelDloader.with().getScanLocalTaskState() == 3);

        // the film comes from a second server, stopped once the film is downloaded
        Server media = Server.start(0);
        DownloadData data = film();
        // Only the ":port/" segment of the first server's address is swapped for the media
        // server's port. The assertion fails at once if the address had no such segment to
        // replace.
        String m3u8Url = data.getVideoUrl().replace(":" + server.port() + "/", ":" + media.port() + "/");
        assertTrue(m3u8Url, m3u8Url.contains(":" + media.port() + "/"));
        data.setVideoUrl(m3u8Url);
        // The listener is called from download threads while the main thread polls the list in
        // waitFor, so the list is synchronized.
        List<Integer> states = Collections.synchronizedList(new ArrayList<>());
        assertTrue(cache.addDownTask(data, m3u8Url, (info, state) -> states.add(state)));
        waitFor(() -> states.contains(7));
        // The state by video id agrees with the last state the listener received.
        assertEquals(7, cache.getDownStateByVideoId(1));
        // while it downloaded, the app kept a foreground service with the cache notification
        List<String> services = new ArrayList<>();
        // Takes the application's started services off the shadow's queue one at a time until it
        // returns null, keeping their class names in order.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(CacheForegroundService.class.getName()));
        // The first completed task in the queue, which is the one just downloaded. Its movie path
        // is the folder that the later delete must remove.
        M3U8DloaderTask task = (M3U8DloaderTask) M3U8ParallelDloader.with().parallelQueueHelper().queryAllCompleteTask().get(0);
        File movieDir = new File(task.getmDloadTaskInfo().getMoviePath());
        assertTrue(movieDir.isDirectory());
        // Stopping the media server here means the playback further down can only use files
        // already on disk.
        media.stop();

        // My cache opens on the downloaded tab ("type" true) and lists the film
        ActivityController<MyCacheActivity> controller = Robolectric.buildActivity(MyCacheActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCacheActivity.class).putExtra("type", true)).setup();
        MyCacheActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 is the downloaded tab, chosen by the "type" extra being true.
        assertEquals(1, activity.getViewPager().getCurrentItem());
        // the tab that lists it is named for it, the other for the downloads still running
        assertEquals("Downloaded", ((TextView) activity.getTabLayout().getTabAt(1)).getText().toString());
        assertEquals("Downloading", ((TextView) activity.getTabLayout().getTabAt(0)).getText().toString());
        RecyclerView list = tabList(activity, DownloadedFragment.class);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row can be read directly because setup and idle have already laid the list out.
        View row = list.getChildAt(0);
        assertEquals("Harbour Lights", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // the search icon opens the search in the cache, where the title finds the film
        activity.findViewById(R.id.iv_title_right_icon).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        // by the finger; after a title that matches nothing, its empty state leaves the box and button to search again
        SearchCacheResultActivity searching = Robolectric.buildActivity(SearchCacheResultActivity.class, search).setup().visible().get();
        EditText box = searching.findViewById(R.id.et_search);
        RecyclerView found = findList(searching.getWindow().getDecorView());
        // Each pass expects as many results as title.equals("harbour") implies, so the counts run
        // 1, 0, 1. The third pass searches from the empty state left by the second.
        for (String title : new String[]{"harbour", "meadow", "harbour"}) {
            ContentTestSupport.tap(box);
            box.setText(title);
            ContentTestSupport.tap(searching.findViewById(R.id.tv_search));
            assertEquals(title.equals("harbour") ? 1 : 0, found.getAdapter().getItemCount());
        }
        // its first row opens the same film in the local player
        ContentTestSupport.tap(found.getChildAt(0).findViewById(R.id.rl_user_cache));
        // The search's row passes the same task id as download_key as the My cache row does.
        assertEquals(task.getId(), shadowOf(searching).getNextStartedActivity().getStringExtra("download_key"));

        // a tap on the row opens the local player with the task
        row.findViewById(R.id.rl_user_cache).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(task.getId(), play.getStringExtra("download_key"));
        // the player can open only the downloaded playlist on disk (nothing else is playable here)
        File localPlaylist = new File(new DloadTaskHelper().getM3U8Path(task.getmDloadTaskInfo()));
        assertTrue(localPlaylist.isFile());
        // Gives ShadowMediaPlayer a 6000 ms duration and no preparation delay for the local
        // playlist path only. A player pointed at any other source has no media info to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(localPlaylist.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(6000, 0));
        ActivityController<LocalPlayerActivity> player = Robolectric.buildActivity(LocalPlayerActivity.class, play).setup();
        // 800 ms of looper time covers the delayed start of playback, so the video view should be
        // playing by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        HVideoViewNew video = findView(player.get().getWindow().getDecorView(), HVideoViewNew.class);
        assertEquals(HVideoViewNew.CURRENT_STATE_PLAYING, video.getCurrentState());
        player.pause().stop().destroy();
        // back from the player, the search's first row shows the part watched
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(searching);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Checks only that the proportion text is no longer the not-watched string, not a
        // particular percentage.
        assertFalse(activity.getString(R.string.cache_not_watch).equals(((TextView) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_proportion)).getText().toString()));

        // delete: the task and its files are gone, the list is empty
        row.findViewById(R.id.delete).performClick();
        // The delete finishes in the background, so the test polls until the adapter is empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(movieDir.exists());
        // After deletion, -1 is reported for video 1.
        assertEquals(-1, cache.getDownStateByVideoId(1));
        controller.pause().stop().destroy();
    }

    @Test
    public void aLocalPlayerLeftBeforeItsPlaybackStartsClosesCleanly() {
        Intent play = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("download_key", "1").putExtra("download_data", film());
        ActivityController<LocalPlayerActivity> player = Robolectric.buildActivity(LocalPlayerActivity.class, play).setup();
        // The screen is torn down before the looper runs, so its pending start is still queued.
        player.pause().stop().destroy();
        // playback was due 300 ms after the screen opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(player.get().isDestroyed());
    }

    /** The player page's download of film 1: its address at a clarity, as the task's data. */
    private static DownloadData film() {
        // Holds the value that the subscriber sets inside its callback.
        AtomicReference<PVideoAddr> addr = new AtomicReference<>();
        new HPlayerModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .getDownloadAddress(1).subscribe(new ResultHandleSubscriber<PVideoAddr>() {
                    @Override
                    public void onSuccessHandler(PVideoAddr data) {
                        addr.set(data);
                    }
                });
        // addr.get() is read right after subscribe, so the request must already have delivered by
        // then; if it has not, this line throws on a null. Clarity 1 picks the playlist address
        // here and the size on the next line, from the matching maps.
        String m3u8Url = ResolutionUtils.getM3u8FormatByClarity(addr.get().getM3u8FormatMap(), 1);
        // Title "Harbour Lights" and video id 1 are what the list rows and
        // getDownStateByVideoId(1) are checked against later.
        return DownloadData.createData("Harbour Lights", 1, 1, "", 120, "", "", m3u8Url,
                ResolutionUtils.getVideoSizeByClarity(addr.get().getSizeMap(), 1), 1, 0, "");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserAskedForStorageDownloadsTwoFilmsOfTheirRealQualitiesWithTheDialogsConfirm() throws Exception {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage); // not yet allowed
        ContentTestSupport.playedAddresses();
        CacheService cache = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        AppStartTest.mainScreen();
        // This test does not call initScanMovie. It waits for scan state 1 after the main screen
        // starts, rather than state 3 as the tests that start the scan themselves do.
        waitFor(() -> M3U8ParallelDloader.with().getScanLocalTaskState() == 1);
        DetailPlayerActivity page = null;
        // The same steps run for films 102 and 103. page keeps the last one, 103, for the button
        // tap after the loop.
        for (int id : new int[]{102, 103}) {
            page = DetailPlayerActivityTest.openFilm(id);
            TextView title = page.findViewById(R.id.tv_movie_title);
            ContentTestSupport.await(() -> title.getText().length() > 0);
            View download = page.findViewById(R.id.iv_player_download);
            ContentTestSupport.assertOnScreen(download);
            download.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only the first film expects a permission request, since allowAsked grants storage
            // and the second tap then goes straight to the dialog.
            if (id == 102) { // the first tap asks for storage, and the user allows it
                assertEquals(List.of(storage), ContentTestSupport.allowAsked(page));
            }
            // the film's qualities, each with its size as My cache shows it
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView qualities = dialog.findViewById(R.id.rv_resolution);
            List<String> offered = new ArrayList<>();
            // Reads the rows that are laid out, each giving a quality label and its size joined by
            // a space.
            for (int i = 0; i < qualities.getChildCount(); i++) {
                View row = qualities.getChildAt(i);
                offered.add(((TextView) row.findViewById(R.id.tv_resolution)).getText() + " " + ((TextView) row.findViewById(R.id.tv_resolution_size)).getText());
            }
            assertEquals(List.of("360P 4.5 kB", "480P 4.5 kB", "720P 4.5 kB", "1080P 4.5 kB"), offered);
            View confirm = dialog.findViewById(R.id.tv_confirm);
            ContentTestSupport.assertOnScreen(confirm);
            confirm.performClick();
            // Each download must reach state 7 before the next film's page opens.
            ContentTestSupport.await(() -> cache.getDownStateByVideoId(id) == 7);
        }
        // a downloaded film's button opens My cache, which lists both
        page.findViewById(R.id.iv_player_download).performClick();
        MyCacheActivity myCache = Robolectric.buildActivity(MyCacheActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = tabList(myCache, DownloadedFragment.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        // Both films are listed, in the order the downloaded tab shows them.
        assertEquals(List.of("Paper Moon", "Night Train"), titles);
        // Removes both tasks by video id, so the shared downloader holds no task from this test.
        for (int id : new int[]{102, 103}) M3U8ParallelDloader.with().deleteTaskById(DownTaskUtil.getDownTaskByVideoId(id).getId());
    }

    @Test
    public void myCacheFromTheMeTabAsksForStorageAndOnceAllowedShowsItsTabs() throws Exception {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage); // not yet allowed
        Activity main = AppStartTest.mainScreen().get();
        waitFor(() -> M3U8ParallelDloader.with().getScanLocalTaskState() == 1);
        // The last request is kept by reference, so the tap's condition holds only once a new
        // request object appears.
        Object asked = shadowOf(main).getLastRequestedPermission();
        ContentTestSupport.tapMeTabEntry(main, PersonalNewView.ITEM_CACHE, () -> shadowOf(main).getLastRequestedPermission() != asked);
        assertEquals(List.of(storage), ContentTestSupport.allowAsked(main));
        // My cache is built from the intent the tap started, after storage has been allowed.
        MyCacheActivity myCache = Robolectric.buildActivity(MyCacheActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the cache's tabs, not a page loading for ever
        ContentTestSupport.assertOnScreen(myCache.getTabLayout().getTabAt(0));
        assertEquals("Downloading", ((TextView) myCache.getTabLayout().getTabAt(0)).getText().toString());
    }

    @Test
    public void aCachedFilmIsNotAddedTwiceItsButtonOpensMyCacheAndNearlyTheEndCountsAsWatched() throws Exception {
        // A bare Activity whose shadow is read for the My cache start that the duplicate check
        // makes, and which supplies resource strings.
        Activity playerPage = Robolectric.buildActivity(Activity.class).setup().get();
        CacheService cache = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        cache.initScanMovie();
        waitFor(() -> M3U8ParallelDloader.with().getScanLocalTaskState() == 3);
        DownloadData data = film();
        List<Integer> states = Collections.synchronizedList(new ArrayList<>());
        assertTrue(cache.addDownTask(data, data.getVideoUrl(), (info, state) -> states.add(state)));

        // A second add of the same film is refused while the first is still running, with the
        // already-added toast as the visible result.
        assertFalse(cache.addDownTask(film(), data.getVideoUrl(), (info, state) -> { }));
        assertEquals(playerPage.getString(R.string.cache_add_exists), ShadowToast.getTextOfLatestToast());

        // the download button of a film in the cache opens My cache instead of asking for a clarity
        boolean[] asked = {false};
        // The callback would set the flag if a clarity were asked for, so the flag must stay false
        // here.
        cache.addDownTaskCheck(1, () -> asked[0] = true);
        assertFalse(asked[0]);
        assertEquals(MyCacheActivity.class.getName(), shadowOf(playerPage).getNextStartedActivity().getComponent().getClassName());

        // the local player keeps the position; from 99% on the film counts as watched (-1)
        waitFor(() -> states.contains(7));
        String id = ((M3U8DloaderTask) M3U8ParallelDloader.with().parallelQueueHelper().queryAllCompleteTask().get(0)).getId();
        // 60,000 is stored as given, while 118,900 is read back as -1.
        cache.setWatchSize(id, 60_000);
        assertEquals(60_000, cache.getDataByTaskId(id).getWatchSize());
        cache.setWatchSize(id, 118_900);
        assertEquals(-1, cache.getDataByTaskId(id).getWatchSize());
        // Removes the task so the next test's queue does not hold this film.
        M3U8ParallelDloader.with().deleteTaskById(id);
    }

    @Test
    public void aDownloadWaitingForWifiIsResumedFromItsRowAndLeavesTheListWhenDone() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected mobile network the active one, so the Wi-Fi-only setting below holds
        // the download back.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        CacheService cache = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        cache.initScanMovie();
        waitFor(() -> M3U8ParallelDloader.with().getScanLocalTaskState() == 3);
        // the user's setting: download on Wi-Fi only
        M3U8ParallelDloader.with().setWifiRequired(true);
        DownloadData data = film();
        assertTrue(cache.addDownTask(data, data.getVideoUrl(), (info, state) -> { }));
        // With Wi-Fi required and only mobile data active, the task settles in state 15 rather
        // than finishing.
        waitFor(() -> cache.getDownStateByVideoId(1) == 15);

        ActivityController<MyCacheActivity> controller = Robolectric.buildActivity(MyCacheActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCacheActivity.class)).setup();
        MyCacheActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView downloading = tabList(activity, DownloadingFragment.class);
        assertEquals(1, downloading.getAdapter().getItemCount());
        View row = downloading.getChildAt(0);
        // The row's status shows the not-on-Wi-Fi string for that state.
        assertEquals(activity.getString(R.string.cache_state_not_wifi), ((TextView) row.findViewById(R.id.tv_user_status)).getText().toString());

        // Wi-Fi is made active before the tap, so the resumed download is allowed to run.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        row.findViewById(R.id.rl_movie_info_containers).performClick();
        // Waits until both the task has finished and its row has left the downloading list.
        waitFor(() -> cache.getDownStateByVideoId(1) == 7 && downloading.getAdapter().getItemCount() == 0);
        // The Wi-Fi flag lives on the shared downloader, so it is cleared before the task is
        // deleted and the screen destroyed.
        M3U8ParallelDloader.with().setWifiRequired(false);
        M3U8ParallelDloader.with().deleteTaskById(DownTaskUtil.getDownTaskByVideoId(1).getId());
        controller.pause().stop().destroy();
    }

    /**
     * Returns the first list inside the first fragment of the given class, or null if the activity
     * holds no such fragment.
     */
    private static RecyclerView tabList(MyCacheActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return findList(f.getView());
        }
        return null;
    }

    private static RecyclerView findList(View root) {
        return findView(root, RecyclerView.class);
    }

    /**
     * Depth-first, pre-order search that tests the root itself first and returns the first match,
     * or null if there is none.
     */
    private static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
