/*
 * Exercises the short and long video module under Robolectric against the local test server.
 * Before each test the app is initialised and the module's LVideoModelService is resolved by its
 * ARouter path. Tests call the service with a pass-through transformer and read its answer
 * straight after the call, or build screens, or reach them through the main screen, and drive them
 * with taps, swipes and polling waits. Helpers upload, review, follow and sign in directly through
 * the service, so that screen tests start from a known server state. The server and its store
 * persist across the whole class, so one test's uploads can show up in another test's feed; tests
 * that sign in reset the session in finally blocks.
 */
package com.pelvitec.movie.lvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.cache.LikeVideoStore;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.LongVideoReview;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadAppServiceRequest;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.app.service.LVideoModelServiceImpl;
import com.pelvitec.movie.lvideo.mvp.model.entity.QReviewVideo;
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReportActivity;
import com.pelvitec.movie.dialog.view.LVideoShareView;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonres.widget.dialog.LoginDialog;
import com.pelvitec.movie.lvideo.mvp.model.data.MultiTypeData;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchItem;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager;
import com.pelvitec.movie.lvideo.mvp.ui.activity.LVHotTopActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.LVideoInfoActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.LevelCenterActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.TitleLVideoActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UpInfoActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UploadExplanationActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReviewLVideoActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReviewLongVideoActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UploadLAreaActivity;
import com.pelvitec.movie.dialog.view.CenterPopupDialog;
import com.pelvitec.movie.commonservice.lvideo.service.SharePostService;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoDetaiFragment;
import com.pelvitec.movie.lvideo.mvp.ui.activity.LVideoSingleVideoActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UploadLVideoActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.SelectPicActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.WorksListNewActivity;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVRecommendFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.TagListFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.WorksListFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.HotTopListFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.FriendListFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVAttentionFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVHotFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LongVideoFragment;
import com.pelvitec.movie.lvideo.mvp.ui.activity.MyBuyActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.SimpleUIShortPlayerActivity;
import android.view.MotionEvent;
import com.pelvitec.movie.lvideo.mvp.model.entity.FoundTagBean;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestRule;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.widget.dialog.PasswordKeyboardDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.user.UserAccountJobsTest;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.MyLikeLVideoFragment;
import com.pelvitec.movie.lvideo.mvp.view.LVideoView;
import com.pelvitec.movie.commonres.widget.PersonalNewView;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.content.mvp.ui.fragment.MyCollectFragment;
import com.pelvitec.movie.dialog.view.PaymentLVideoView;
import com.pelvitec.movie.search.SearchJobsTest;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchNewFragment;
import com.pelvitec.movie.uploadfilm.mvp.ui.activity.UploadTipsActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.commondata.entity.PagerData;
import org.simple.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableTransformer;
import stub.server.Server;

/**
 * The short and long video module's jobs through its own service (found by its route, as the
 * pages find it) and screens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LVideoJobsTest {
    /**
     * An identity transformer adds no scheduler to the request. Every assertion made right after a
     * service call relies on the callback having fired before that call returned.
     */
    private static final ObservableTransformer SAME = upstream -> upstream;
    /**
     * Set once for the class. Its port builds the expected media addresses, and its store is used
     * to register accounts and to read back purchases.
     */
    private static Server server;
    private LVideoModelService service;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        // Resolved again for each test after initApp, by the same route the pages use. Helpers
        // below cast it to LVideoModelServiceImpl to reach the review calls.
        service = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
    }

    /** Answers "ok" or "fail <reason>". */
    private static <T> NetModelCallback<T> into(AtomicReference<String> result, AtomicReference<T> data) {
        // The result stays null until one of the two callbacks fires, so a null result means the
        // service returned without answering at all. Passing null for data drops the payload when
        // only success matters.
        return new NetModelCallback<T>() {
            @Override
            public void onSuccess(T t) {
                if (data != null) data.set(t);
                result.set("ok");
            }

            @Override
            public void onFail(String error) {
                result.set("fail " + error);
            }
        };
    }

    /** The fragment that the route names, shown in an activity of the app's theme as the app hosts a page. */
    private static Fragment openRoute(String path, Bundle args) {
        // Navigating a fragment route returns a new fragment instance. Arguments are set before
        // the fragment is added, so it can read them as soon as it is created.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        fragment.setArguments(args);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup creates it, so views inflated during
        // creation read the app's theme.
        host.get().setTheme(R.style.AppTheme);
        // visible() attaches a window for layout and touch. commitNow adds the fragment
        // synchronously, so its view exists by the time this method returns.
        host.setup().visible().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static BaseQuickAdapter adapterOf(Object page) throws Exception {
        // the list's adapter as it is when its rows come (a page whose view is made again makes a new one)
        HLWBasePagePresenter presenter = (HLWBasePagePresenter) ContentTestSupport.presenter(page);
        // Polls until the presenter's adapter holds at least one row. A page whose list stays
        // empty never satisfies this wait.
        ContentTestSupport.await(() -> !presenter.getAdapter().getData().isEmpty());
        return presenter.getAdapter();
    }

    /** A signed-in user: the session of a registered account (a visitor is sent to log in). */
    private static void signIn(boolean in) {
        // userType 1 marks a registered user and 0 a visitor. The modified user is written back so
        // that later session reads see it, and tests call signIn(false) in finally to restore a
        // visitor.
        SessionUser user = SessionManager.getDefault().getSessionUser();
        user.setUserType(in ? 1 : 0);
        SessionManager.getDefault().setSessionUser(user);
    }

    /** Uploads a short video of this title carrying this tag, as the upload page hands it in. */
    private void uploadTagged(String title, String tag) {
        UploadAppServiceRequest upload = new UploadAppServiceRequest();
        upload.setTitle(title);
        upload.setPlayAddr("/media/4/index.m3u8");
        upload.setDuration(8);
        // A single tag name, which the tag page later looks videos up by.
        upload.setVodTagNames(List.of(tag));
        AtomicReference<String> result = new AtomicReference<>();
        // Because of SAME, the upload has been answered by the time uploadVideo returns, so result
        // can be checked on the next line.
        service.uploadVideo(SAME, into(result, null), upload);
        assertEquals("ok", result.get());
    }

    /** The reviewer passes the queue of short videos up to the upload of this title, which is passed or taken down. */
    private LVideoPage reviewUpTo(String title, boolean pass) {
        // Each round fetches the head of the short review queue and sends a verdict on it, ending
        // when the head carries the wanted title. The return value is that video's page, whose id
        // callers keep.
        LVideoModelServiceImpl reviews = (LVideoModelServiceImpl) service;
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<LVideoPage> waiting = new AtomicReference<>();
        do {
            reviews.getReviewVideo(SAME, into(result, waiting));
            assertNotNull(waiting.get());
            QReviewVideo verdict = new QReviewVideo();
            verdict.setVid(waiting.get().getId());
            // Videos ahead of the wanted title always pass; only the one with that title takes the
            // pass argument. For example, with a queue of A, B, then the title, and pass false, A
            // and B are released and the third is taken down before the loop ends.
            verdict.setPass(pass || !title.equals(waiting.get().getTitle()));
            reviews.reviewVideo(SAME, verdict, into(result, null));
            assertEquals("ok", result.get());
        } while (!title.equals(waiting.get().getTitle()));
        return waiting.get();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Searches depth first with the root itself checked first, and returns the first view of
        // the type in child order, or null when the tree holds none.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The upload screen on a clip of the phone this long, as the upload entry opens it after fetching the rules. */
    private UploadLVideoActivity openUploadScreen(int seconds) throws Exception {
        // the upload entry fetches the rules first
        service.getUploadConfig(SAME, null);
        // a clip on the phone
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // 4096 zero bytes: the file only needs to exist with a size, since its duration,
        // dimensions, bitrate and frames all come from the shadow metadata registered below.
        Files.write(clip.toPath(), new byte[4096]);
        DataSource source = DataSource.toDataSource(clip.getAbsolutePath());
        // Robolectric's retriever answers only for the DataSource the metadata was registered
        // under, so the path must match the one the screen reads. The duration is in milliseconds;
        // for example, 20 s is registered as "20000".
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        for (int i = 0; i < 10; i++) { // the frames that the cover picker reads, spread over the clip, each of its own colour
            Bitmap frame = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
            // Frame i gets 0xFF208040 + i * 0x100010, so no two frames match. Frame 2, for
            // instance, is 0xFF408060, which the long-upload test reads back from its cover.
            frame.eraseColor(0xFF208040 + i * 0x100010);
            // Frame times are in microseconds, spread in tenths of the clip. The division by 10
            // comes before the last * 1000, so each frame lies on a whole millisecond; for a 20 s
            // clip, frame 3 is at 20000 * 3 / 10 = 6000 ms, that is 6,000,000 µs.
            ShadowMediaMetadataRetriever.addFrame(source, seconds * 1000L * i / 10 * 1000, frame);
        }
        // A single AVC track sized 720 x 1280, the same as the width and height metadata, for code
        // that reads the clip through MediaExtractor.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 720, 1280), new byte[64]);

        // The extras the upload screen starts from: the clip's path, its duration in ms, its size
        // in bytes, and the string "10,60" under duration_upload_config.
        Intent intent = new Intent().putExtra("DATA", clip.getAbsolutePath()).putExtra("duration", seconds * 1000L)
                .putExtra("video_size", clip.length()).putExtra("duration_upload_config", "10,60");
        return Robolectric.buildActivity(UploadLVideoActivity.class, intent).setup().visible().get();
    }

    /** The upload form filled and sent by taps: the title, the first categories, the upload rules agreed, then Submit once the clip is taken in. */
    private static void submitByTaps(UploadLVideoActivity screen, String title, int categories) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.edtTitle)).setText(title);
        ViewGroup tags = screen.findViewById(R.id.video_tag_view);
        // Waits for more category views than will be tapped, so that getChildAt(i) exists for
        // every i below categories. The first categories are tapped in order.
        ContentTestSupport.await(() -> tags.getChildCount() > categories);
        for (int i = 0; i < categories; i++) ContentTestSupport.tap(tags.getChildAt(i));
        View agree = screen.findViewById(R.id.rlAgree); // the upload rules, below the categories
        // With immediate set to true, any scrolling parent moves at once, so the tap that follows
        // lands on a view that is on screen.
        agree.requestRectangleOnScreen(new Rect(0, 0, agree.getWidth(), agree.getHeight()), true);
        ContentTestSupport.tap(agree);
        View submit = screen.findViewById(R.id.tvSubmit);
        ContentTestSupport.await(submit::isEnabled); // once the chosen clip has been taken in
        ContentTestSupport.tap(submit);
    }

    private static AddressInfoq address(int vodId) {
        // Only the video id is set on the play-address request.
        AddressInfoq q = new AddressInfoq();
        q.setVodId(vodId);
        return q;
    }

    @Test
    public void aVisitorIsAskedToLogInBeforeFollowing() {
        // A screen is built first so that there is a current activity for the login dialog to
        // appear over.
        Robolectric.buildActivity(ReportActivity.class).setup();
        AtomicReference<String> result = new AtomicReference<>();
        service.subscribeUpUser(SAME, into(result, null), 10001);
        // No callback fired: for a visitor the follow is not answered, and the login dialog
        // appears instead.
        assertNull(result.get());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void theHotListFillsFromTheServer() throws Exception {
        LVHotTopActivity activity = Robolectric.buildActivity(LVHotTopActivity.class, new Intent()).setup().get();
        AtomicReference<HotTopListFragment> first = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Object f : activity.getSupportFragmentManager().getFragments()) {
                // compareAndSet keeps the first HotTopListFragment in the manager's list, even
                // when the pager has made more than one.
                if (f instanceof HotTopListFragment) first.compareAndSet(null, (HotTopListFragment) f);
            }
            return first.get() != null;
        });
        HotTopListFragment list = first.get();
        // The adapter is taken once and then polled for rows, unlike adapterOf, which waits first
        // and reads afterwards.
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(list)).getAdapter();
        ContentTestSupport.await(() -> !adapter.getData().isEmpty());
        // Every row on the hot list must have a showState other than 0.
        for (Object o : adapter.getData()) assertTrue(((LVideoPage) o).getShowState() != 0);
    }

    @Test
    public void aReportWithoutAReasonAsksForOne() {
        Intent intent = new Intent();
        intent.putExtra("video_id", 3);
        intent.putExtra("is_video", true);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // With no reason chosen, submit only shows the select-a-reason toast, and the screen stays
        // open.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.svideo_select_item), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithAReasonIsSentAndTheScreenCloses() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("video_id", 3);
        intent.putExtra("is_video", true);
        // visible() gives the list a window so its rows are laid out and can be clicked.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().visible().get();
        RecyclerView reasons = activity.findViewById(R.id.rv_content_problem);
        ContentTestSupport.await(() -> reasons.getChildCount() > 0);
        // The first reason is picked by clicking its label in the first row.
        reasons.getChildAt(0).findViewById(R.id.tv_feed_back_kind).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        ContentTestSupport.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.success_commit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoIsDownloadedIntoTheAlbum() throws Exception {
        // The download needs storage permissions and free space. ShadowStatFs reports 1,000,000
        // blocks for external storage, 500,000 of them free and available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        Activity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<LVideoAddr> addr = new AtomicReference<>();
        // Video 4's play address is fetched first; its playAddr is passed through
        // SessionManager.getVideoHost before the download popup gets it.
        service.getPlayAddr(SAME, address(4), into(result, addr));
        assertEquals("ok", result.get());

        // the share panel's "save to album": the download popup runs the module's download service
        PopupWindowService popups = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        AtomicReference<String> saved = new AtomicReference<>();
        // The popup service is resolved by its own route, as the module's pages resolve it; the
        // listener gets either the saved file's path or the error text.
        popups.lVideoDown(activity, SessionManager.getDefault().getVideoHost(addr.get().getPlayAddr()), "Harbour clip",
                "SHORT_VIDEO", 4, 0L, 2, true, new EncodeVideoListener() {
                    @Override
                    public void onSuccess(String path) {
                        saved.set(path);
                    }

                    @Override
                    public void onError(String msg) {
                        saved.set("error " + msg);
                    }
                });
        ContentTestSupport.await(() -> saved.get() != null);
        // The saved path must name a non-empty file. The path doubles as the assertion message, so
        // a failure shows which file it was.
        assertTrue(saved.get(), new File(saved.get()).length() > 0);
        assertEquals(activity.getString(R.string.success_download_finish), ShadowToast.getTextOfLatestToast());
    }

    /** The Videos tab's feed, tapped on the main screen that the launcher opens (its pop-ups closed), on its recommended page; its first video is shown. */
    private static LVRecommendFragment feed() throws Exception {
        // The main screen starts as the launcher opens it. Pop-ups are closed before the bottom
        // tab is tapped, so the tap reaches the tab.
        MainActivity main = AppStartTest.mainScreen().get();
        AppStartTest.closePopUps(main);
        main.findViewById(R.id.page_main_second).performClick();
        return recommendedIn(main);
    }

    /** The recommended page of the short videos that the main screen shows, its first video shown. */
    private static LVRecommendFragment recommendedIn(FragmentActivity main) throws Exception {
        AtomicReference<LVRecommendFragment> recommended = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Fragment feed : main.getSupportFragmentManager().getFragments()) {
                // Only LVideoFragment's child fragments are searched; any other top-level fragment
                // contributes an empty list.
                for (Fragment f : feed instanceof LVideoFragment ? feed.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    if (f instanceof LVRecommendFragment) recommended.set((LVRecommendFragment) f);
                }
            }
            return recommended.get() != null;
        });
        // Waits until the feed's first rows have come; the adapter itself is not needed here.
        adapterOf(recommended.get());
        // a first run's gesture hint covers the feed (taking its touches) for a few seconds
        View hint = main.findViewById(R.id.fl_tips);
        // Taps and swipes made while the hint is shown would reach the hint, so the method returns
        // only once it is hidden.
        ContentTestSupport.await(() -> !hint.isShown());
        return recommended.get();
    }

    private static LVideoPage firstOf(LVRecommendFragment feed) throws Exception {
        // Each feed row is a MultiTypeData wrapper, and the video is its data.
        return (LVideoPage) ((MultiTypeData) adapterOf(feed).getData().get(0)).getData();
    }

    @Test
    public void theVideosFeedOpensOnTheSameFirstVideoEachRunAndPlaysIt() throws Exception {
        // Taken before the feed opens so that the first play of the feed is among the recorded
        // addresses.
        List<DataSource> played = ContentTestSupport.playedAddresses();
        LVRecommendFragment feed = feed();
        // newer releases (the uploads of other tests) first, then the seeds, released together, by id: Morning Surf first
        List<Integer> seeds = new ArrayList<>();
        for (Object o : adapterOf(feed).getData()) {
            // Ids under 1000 are taken as the seeded videos; uploads made by other tests are left
            // out of the check.
            if (((LVideoPage) ((MultiTypeData) o).getData()).getId() < 1000) seeds.add(((LVideoPage) ((MultiTypeData) o).getData()).getId());
        }
        // subList lets the first page hold fewer than six seeds, but the seeds shown must be a
        // prefix of 3, 4, 101, 105, 109, 113, in that order. For example, four seeds shown must be
        // exactly 3, 4, 101, 105.
        assertEquals(List.of(3, 4, 101, 105, 109, 113).subList(0, seeds.size()), seeds);
        LVideoPage first = firstOf(feed);
        // The first row's own playAddr must reach the player, so the first video is both listed
        // and played.
        ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(first.getPlayAddr())));
    }

    /** The page of the feed's list at this position, as the list has laid it out. */
    private static View pageAt(LVRecommendFragment feed, int position) {
        // The position must already be laid out. Otherwise findViewByPosition returns null and
        // this method throws a NullPointerException.
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.lv_dv_detail);
    }

    /** Fingers' swipes up the feed's list until the video at this position fills it (one video a swipe). */
    private static void swipeTo(LVRecommendFragment feed, int position) {
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        LinearLayoutManager pages = (LinearLayoutManager) list.getLayoutManager();
        // Each swipe drags at the list's horizontal middle from 80% to 10% of its height, 70% of a
        // page. On a 1000 px list it runs from 800 down to 100.
        float x = list.getWidth() / 2f, from = list.getHeight() * 0.8f, to = list.getHeight() * 0.1f;
        // At most 3 * position swipes are tried, stopping once the wanted page is the first fully
        // visible one. For position 0 no swipe is made, and the assertion only checks where the
        // list already stands.
        for (int tries = 0; tries < 3 * position && pages.findFirstCompletelyVisibleItemPosition() != position; tries++) {
            long down = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                // Move i sits at from + (to - from) * i / 10, with 10 ms of looper time before
                // each. On a 1000 px list, move 1 is at 730 and move 10 at 100.
                list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
            // A second of idle time lets the list snap to its page and start the next video before
            // the position is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(position, pages.findFirstCompletelyVisibleItemPosition());
    }

    private static Rect onScreen(View view) {
        // The part of the view that is visible, in window coordinates. The boolean result of
        // getGlobalVisibleRect is ignored, so a view with no visible part gives an empty rect.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoVideosOfTheFeedFillItWithTheirLikeCommentAndShareOverThem() throws Exception {
        List<DataSource> played = ContentTestSupport.playedAddresses();
        LVRecommendFragment feed = feed();
        View list = feed.getView().findViewById(R.id.recycler_view);
        // the pager fills the Videos tab's page; the row of back, tabs, search and upload lies over its top
        View tabPage = feed.requireParentFragment().getView();
        // The pager and the list must each cover exactly the tab page's rect, so the header row is
        // drawn over the video rather than above it.
        assertEquals(onScreen(tabPage), onScreen(tabPage.findViewById(R.id.vp_lv_container)));
        assertEquals(onScreen(tabPage), onScreen(list));
        TabLayout tabs = tabPage.findViewById(R.id.tl_lv_container);
        // The search icon and the upload entry's first child start the header list; the three tab
        // labels are added in the loop below.
        List<View> row = new ArrayList<>(List.of(tabPage.findViewById(R.id.iv_lv_search), ((ViewGroup) tabPage.findViewById(R.id.rl_upload)).getChildAt(0)));
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's custom view is a TextView with a non-empty label.
            assertTrue(((TextView) tabs.getTabAt(i).getCustomView()).length() > 0);
            row.add(tabs.getTabAt(i).getCustomView());
        }
        for (View shown : row) {
            ContentTestSupport.assertOnScreen(shown);
            // Each header view's top must lie within the top tenth of the tab page; on a page 1280
            // px tall, that means less than 128 px below its top.
            assertTrue(onScreen(shown).top - onScreen(tabPage).top < onScreen(tabPage).height() / 10);
        }
        for (int position = 0; position < 2; position++) {
            LVideoPage video = (LVideoPage) ((MultiTypeData) adapterOf(feed).getData().get(position)).getData();
            // the player is given the address that the server answered for this video (of a paid one, its trial)
            ContentTestSupport.await(() -> {
                // The player manager keeps the address fetched for each video id; it must be
                // non-null and also be among the addresses actually played.
                LVideoAddr given = LVideoPlayerManager.getInstance().getVideoAdr(video.getId());
                return given != null && played.contains(DataSource.toDataSource(given.getPlayAddr()));
            });
            View page = pageAt(feed, position);
            View player = find(page, LVideoView.class);
            // Each page fills the list, and its LVideoView fills the page.
            assertEquals(onScreen(list), onScreen(page));
            assertEquals(onScreen(page), onScreen(player));
            for (int control : new int[]{R.id.img_like, R.id.img_comment, R.id.img_share}) {
                ImageView shown = page.findViewById(control);
                ContentTestSupport.assertOnScreen(shown);
                assertNotNull(shown.getDrawable());
                // The like, comment and share buttons must lie inside the player's rect, so they
                // are drawn over the video.
                assertTrue(onScreen(player).contains(onScreen(shown)));
            }
            AppStartTest.screenshot(feed.requireActivity(), "lvideo-feed-" + position);
            // The feed moves on only after page 0 is checked, so on the second pass page 1 is the
            // one fully in view.
            if (position == 0) swipeTo(feed, 1);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFirstVideoOfTheFeedIsSharedAndReportedWhileTheFloatingAdShows() throws Exception {
        List<DataSource> played = ContentTestSupport.playedAddresses();
        LVRecommendFragment feed = feed();
        LVideoPage first = firstOf(feed);
        ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(first.getPlayAddr())));
        Activity main = feed.requireActivity();
        View ad = main.findViewById(R.id.ll_float_ad_container);
        // The floating ad is awaited so that the share and report taps below are made while it is
        // on screen.
        ContentTestSupport.await(ad::isShown);
        View page = pageAt(feed, 0);
        AppStartTest.screenshot(main, "lvideo-feed-ad");
        // the share sheet's copy puts the video's link on the clipboard
        ContentTestSupport.tap(page.findViewById(R.id.img_share));
        AtomicReference<LVideoShareView> sheet = new AtomicReference<>();
        // getAndSet stores the latest search and tests the previous one, so the wait ends on the
        // poll after the sheet is first found, with sheet holding that second find.
        ContentTestSupport.await(() -> sheet.getAndSet(find(main.getWindow().getDecorView(), LVideoShareView.class)) != null);
        ContentTestSupport.tap(sheet.get().findViewById(R.id.ll_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        ContentTestSupport.await(clipboard::hasPrimaryClip);
        // The copied text must contain the first video's title.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(first.getTitle()));
        // the report opens the report page on this video
        ContentTestSupport.tap(page.findViewById(R.id.iv_lv_report));
        // The report screen's intent is read from the application's queue of started activities.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report is for the first video, passed under video_id.
        assertEquals(first.getId(), report.getIntExtra("video_id", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theShortVideoPageOpenedOverHomeLiesOverTheFloatingAdAndItsReportTakesTheFirstTap() throws Exception {
        MainActivity main = AppStartTest.mainScreen().get();
        AppStartTest.closePopUps(main);
        // The ad is shown before the short-video page opens, so the page is laid over a visible
        // ad.
        ContentTestSupport.await(main.findViewById(R.id.ll_float_ad_container)::isShown);
        Bundle back = new Bundle();
        back.putBoolean("arg_l_video_has_back", true);
        // The receiver of this event opens the page over the main screen, and recommendedIn then
        // finds its feed among the main screen's fragments.
        EventBus.getDefault().post(new PagerData("/little_video/LVideoFragment", back), "into_activity"); // Home's short-video entry
        LVRecommendFragment feed = recommendedIn(main);
        AppStartTest.screenshot(main, "lvideo-page-over-ad");
        // The tap must open the report, not act on the ad below the page.
        ContentTestSupport.tap(pageAt(feed, 0).findViewById(R.id.iv_lv_report)); // where the ad's close lies
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(firstOf(feed).getId(), report.getIntExtra("video_id", 0));
    }

    /** The feed swiped to the seeded paid short video Blue Harbour, as a user does; its trial address is given to the player. */
    private static LVRecommendFragment paidVideoInTheFeed(List<DataSource> played) throws Exception {
        LVRecommendFragment feed = feed();
        // The feed is swiped until video 101's row fills it, one swipe per video.
        swipeTo(feed, positionOf101(feed));
        // The player must be given exactly the trial address, with its t=0-10 query, rather than
        // the full video.
        ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(trialOf101())));
        return feed;
    }

    private static int positionOf101(LVRecommendFragment feed) throws Exception {
        // Linear search from the top of the loaded rows. Video 101 must be among them; otherwise
        // get runs past the end and throws.
        int at = 0;
        while (((LVideoPage) ((MultiTypeData) adapterOf(feed).getData().get(at)).getData()).getId() != 101) at++;
        return at;
    }

    private static String trialOf101() {
        // The exact trial address the server gives for video 101 on this run's port, compared with
        // what the player was given.
        return "http://127.0.0.1:" + server.port() + "/media/101/index.m3u8?t=0-10";
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPaidVideosOfferClosedReopensFromItsButtonAndTheBuyStaysUnpaid() throws Exception {
        LVRecommendFragment feed = paidVideoInTheFeed(ContentTestSupport.playedAddresses());
        Activity main = feed.requireActivity();
        View page = pageAt(feed, positionOf101(feed));
        // The payment panel opens by itself once the paid video is reached; rlBack is its close
        // button.
        ContentTestSupport.await(() -> find(main.getWindow().getDecorView(), PaymentLVideoView.class) != null);
        View close = find(main.getWindow().getDecorView(), PaymentLVideoView.class).findViewById(R.id.rlBack);
        ContentTestSupport.assertOnScreen(close);
        close.performClick();
        ContentTestSupport.await(() -> find(main.getWindow().getDecorView(), PaymentLVideoView.class) == null);

        // the page's offer, its price beside, opens it again
        ViewGroup offer = page.findViewById(R.id.layout_full);
        ContentTestSupport.assertOnScreen(offer.getChildAt(0));
        assertEquals(main.getString(R.string.home_buy_full_videp), ((TextView) offer.getChildAt(0)).getText().toString());
        TextView price = page.findViewById(R.id.tv_payment);
        ContentTestSupport.assertOnScreen(price);
        assertEquals("0.2", price.getText().toString());
        AppStartTest.screenshot(main, "lvideo-offer-closed");
        // A click on the buy row brings the payment panel back.
        offer.performClick();
        ContentTestSupport.await(() -> find(main.getWindow().getDecorView(), PaymentLVideoView.class) != null);
        View again = find(main.getWindow().getDecorView(), PaymentLVideoView.class);
        ContentTestSupport.assertOnScreen(again);
        AppStartTest.screenshot(main, "lvideo-offer-reopened");
        again.findViewById(R.id.tvPayment).performClick();
        // The register offer that follows the payment tap is passed over; the toast that comes
        // next must carry the server's code 3011.
        ContentTestSupport.skipTheRegisterOffer();
        ContentTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("3011"));
        // The payment bar stays visible on the page, so the video remains locked.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_payment).getVisibility());
    }

    @Test
    public void aPaidShortVideoPlaysItsTrialAndOffersItsPurchaseWhichStaysUnpaid() throws Exception {
        // the phone plays what the server sends: the trial as long as its playlist
        int trial = (int) (stub.server.LVideoApiTest.seconds(trialOf101()) * 1000);
        List<DataSource> played = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Every source the player prepares is recorded; the trial address gets the playlist's
        // length and any other source gets 6000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(source.equals(DataSource.toDataSource(trialOf101())) ? trial : 6000, 0);
        });
        LVRecommendFragment feed = paidVideoInTheFeed(played);
        // 10 s of the 600 s video play, and its purchase is offered at its price
        LVideoView video = find(pageAt(feed, positionOf101(feed)), LVideoView.class);
        // The player must report a 10,000 ms duration, the trial's ten seconds rather than the
        // video's full length.
        ContentTestSupport.await(() -> video.getDuration() == 10_000);
        View offer = find(feed.requireActivity().getWindow().getDecorView(), PaymentLVideoView.class);
        ContentTestSupport.assertOnScreen(offer);
        // The offer panel's own price field must read 0.2, the same as the page's price.
        assertEquals("0.2", ((TextView) offer.findViewById(R.id.tvPrice)).getText().toString());
        offer.findViewById(R.id.tvPayment).performClick();
        ContentTestSupport.skipTheRegisterOffer();
        // the purchase is answered unpaid: the video stays closed, its payment bar stays
        ContentTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("3011"));
        assertEquals(View.VISIBLE, pageAt(feed, positionOf101(feed)).findViewById(R.id.ll_payment).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTapOnAPlayingShortVideoPausesItAndItsPlayButtonPlaysItAgain() throws Exception {
        ContentTestSupport.playedAddresses();
        LVRecommendFragment feed = feed();
        LVideoView video = find(pageAt(feed, 0), LVideoView.class);
        // Waits until the first video plays before the tap, so that the tap pauses it.
        ContentTestSupport.await(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        ContentTestSupport.tap(video);
        ContentTestSupport.await(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE);
        ImageView play = video.findViewById(R.id.img_start);
        ContentTestSupport.assertOnScreen(play);
        // The play button has an image and is on screen once the video is paused.
        assertNotNull(play.getDrawable());
        AppStartTest.screenshot(feed.requireActivity(), "lvideo-paused");
        play.performClick();
        ContentTestSupport.await(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        // Once the video plays again, the play button is hidden.
        assertFalse(play.isShown());
    }

    @Test
    public void theVideosTabsSearchOpensTheSearchOfShortVideos() throws Exception {
        ContentTestSupport.playedAddresses();
        // The feed call also opens the Videos tab, so the search icon in its header is on screen.
        MainActivity main = (MainActivity) feed().requireActivity();
        ImageView search = main.findViewById(R.id.iv_lv_search);
        ContentTestSupport.assertOnScreen(search);
        assertNotNull(search.getDrawable());
        ContentTestSupport.tap(search);
        AtomicReference<Fragment> page = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            // The last SearchNewFragment in the list is kept. The wait also needs its view, which
            // the next line checks is on screen.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SearchNewFragment) page.set(f);
            return page.get() != null && page.get().getView() != null;
        });
        ContentTestSupport.assertOnScreen(page.get().getView());
        // The search is opened with arg_search_type set to 6.
        assertEquals(6, page.get().getArguments().getInt("arg_search_type"));
    }

    @Test
    public void theVideosTabsUploadOpensTheUploadPageForASignedInUser() throws Exception {
        // The account is logged in before the main screen opens, so the upload entry sees a
        // registered user.
        UserAccountJobsTest.logIn("13800000001", "123456");
        try {
            ContentTestSupport.playedAddresses();
            MainActivity main = (MainActivity) feed().requireActivity();
            View upload = main.findViewById(R.id.rl_upload);
            ContentTestSupport.assertOnScreen(((ViewGroup) upload).getChildAt(0));
            ContentTestSupport.tap(upload);
            // peekNextStartedActivity waits without consuming, so the getNextStartedActivity that
            // follows still returns the same intent.
            ContentTestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals(UploadTipsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aVideoOpenedFromMyLikesFillsItsLevelPage() throws Exception {
        UserAccountJobsTest.logIn("13800000001", "123456"); // Alice likes Morning Surf
        try {
            List<DataSource> played = ContentTestSupport.playedAddresses();
            MainActivity main = AppStartTest.mainScreen().get();
            // Taps the Likes entry of the Me tab; the condition passed is that a MyCollectFragment
            // is among the main screen's fragments.
            ContentTestSupport.tapMeTabEntry(main, PersonalNewView.ITEM_LIKE,
                    () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(MyCollectFragment.class::isInstance));
            AtomicReference<Fragment> likes = new AtomicReference<>();
            AtomicReference<MyLikeLVideoFragment> shortLikes = new AtomicReference<>();
            ContentTestSupport.await(() -> {
                for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                    // likes keeps the MyCollectFragment whose children are searched, and
                    // shortLikes keeps the MyLikeLVideoFragment among those children.
                    for (Fragment f : page instanceof MyCollectFragment ? page.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                        likes.set(page);
                        if (f instanceof MyLikeLVideoFragment) shortLikes.set((MyLikeLVideoFragment) f);
                    }
                }
                return shortLikes.get() != null;
            });
            // The second tab of the likes page's tab row, at index 1, is the short-video likes.
            View tab = ((SmartTabLayout) likes.get().getView().findViewById(R.id.viewpagertab)).getTabAt(1);
            ContentTestSupport.assertOnScreen(tab);
            tab.performClick();
            Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            ContentTestSupport.await(() -> {
                main.getWindow().getDecorView().draw(new Canvas(frame)); // the pager moves to the tab as the screen is drawn
                View row = shortLikes.get().getView().findViewById(R.id.layout_all);
                // The row must exist and have some visible part, which getGlobalVisibleRect
                // reports by returning true.
                return row != null && row.getGlobalVisibleRect(new Rect());
            });
            View row = shortLikes.get().getView().findViewById(R.id.layout_all);
            ContentTestSupport.assertOnScreen(row);
            row.performClick();
            // The detail activity is built from the intent the row click started.
            LVideoInfoActivity level = Robolectric.buildActivity(LVideoInfoActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            // Video 3's full address must reach the player, which shows the liked video plays on
            // the detail page.
            ContentTestSupport.await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/3/index.m3u8")));
            // the video fills the page, which fills the screen's list
            View page = level.findViewById(R.id.lv_dv_detail);
            // The detail page fills the activity's content area, and its player fills the page.
            assertEquals(onScreen(level.findViewById(R.id.content)), onScreen(page));
            assertEquals(onScreen(page), onScreen(find(page, LVideoView.class)));
            AppStartTest.screenshot(level, "lvideo-level-page");
            ImageView back = level.findViewById(R.id.img_back);
            ContentTestSupport.assertOnScreen(back);
            assertNotNull(back.getDrawable());
            ContentTestSupport.tap(back);
            // The back button closes the detail screen.
            ContentTestSupport.await(level::isFinishing);
        } finally {
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    @Test
    public void aShortVideoThatCannotBePlayedShowsItsErrorOnceAndATapReloadsIt() throws Exception {
        List<DataSource> tried = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Every source the player is handed is recorded; answering null leaves each one
        // unplayable.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            tried.add(source);
            return null; // the phone cannot play the media
        });
        LVRecommendFragment feed = feed();
        String error = feed.getString(R.string.error_play);
        ContentTestSupport.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The toast count is taken after the first error. After settling, exactly one play attempt
        // may have been made and no further toast shown.
        int toasts = ShadowToast.shownToastCount();
        AppStartTest.settle(); // nothing plays it again by itself, and the error is not told again
        assertEquals(1, tried.size());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The failed video stays on screen, so it can be tapped.
        View video = find(feed.getView(), LVideoView.class);
        ContentTestSupport.assertOnScreen(video);
        ContentTestSupport.tap(video);
        // A tap tries the source again, which adds a second entry to tried.
        ContentTestSupport.await(() -> tried.size() == 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoCommentsAreWrittenInTheFeedsCommentPanelByTapsAndAnEmptyOneIsRefused() throws Exception {
        LVRecommendFragment feed = feed();
        Activity main = feed.requireActivity();
        ContentTestSupport.tap(pageAt(feed, 0).findViewById(R.id.img_comment));
        View decor = main.getWindow().getDecorView();
        // The reply input is searched for in the whole window, since the comment panel is not
        // inside the feed's view.
        ContentTestSupport.await(() -> decor.findViewById(R.id.tv_comment_reply_input) != null && decor.findViewById(R.id.tv_comment_reply_input).isShown());
        TextView input = decor.findViewById(R.id.tv_comment_reply_input), count = decor.findViewById(R.id.tv_comment_reply_count);
        AppStartTest.settle();
        AppStartTest.screenshot(main, "lvideo-feed-comments");
        assertEquals(main.getString(R.string.svideo_comment_guide_tip), input.getHint().toString());
        // Only the digits of the count text are kept; for example, "12 comments" becomes 12.
        int before = Integer.parseInt(count.getText().toString().replaceAll("\\D", ""));
        ContentTestSupport.tap(decor.findViewById(R.id.tv_comment_reply_send));
        // String.valueOf turns a null toast into "null", so startsWith can run safely before any
        // toast appears.
        ContentTestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("the comment is empty"));
        for (String words : List.of("What a wave", "Again please")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a tap a moment later
            ContentTestSupport.tap(input);
            // A tap on the reply input opens an editor, edit_comment, where the words are typed;
            // tv_send sends them.
            ContentTestSupport.await(() -> decor.findViewById(R.id.edit_comment) != null);
            ((TextView) decor.findViewById(R.id.edit_comment)).setText(words);
            ContentTestSupport.tap(decor.findViewById(R.id.tv_send));
            UserAccountJobsTest.shown(main, words);
        }
        // Two comments were sent and the empty attempt added none, so the count rises by exactly
        // 2.
        assertEquals(before + 2, Integer.parseInt(count.getText().toString().replaceAll("\\D", "")));
    }

    @Test
    public void aLikeInTheFeedAddsOneToTheCountAndASecondTapTakesItBack() throws Exception {
        // A newly registered account, so no earlier like by this user affects the first video's
        // count.
        server.store.register(0, "86", "13900000534", "secret1", ""); // a visitor is sent to log in: one who liked nothing yet
        UserAccountJobsTest.logIn("13900000534", "secret1");
        try {
            List<DataSource> played = ContentTestSupport.playedAddresses();
            LVRecommendFragment feed = feed();
            LVideoPage first = firstOf(feed);
            ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(first.getPlayAddr())));
            // The first LVideoPageView found is the feed's first page, whose like count is
            // compared with the first row's likeCount.
            View page = find(feed.getView(), com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoPageView.class);
            TextView count = page.findViewById(R.id.text_like);
            int before = first.getLikeCount();
            page.findViewById(R.id.img_like).performClick();
            // Checked right after the click with no wait, so the count must change on the tap
            // itself, before any answer from the server.
            assertEquals(String.valueOf(before + 1), count.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a tap a moment later
            page.findViewById(R.id.img_like).performClick();
            // The second tap takes the like back and restores the old count; when that count was
            // 0, the label shows the common_like word instead of a number.
            assertEquals(before == 0 ? feed.getString(R.string.common_like) : String.valueOf(before), count.getText().toString());
        } finally {
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    @Test
    public void theUploadersAvatarInTheFeedOpensTheirPage() throws Exception {
        LVRecommendFragment feed = feed();
        String uploader = firstOf(feed).getUpUser().getUpName();
        // The avatar of the first page opens the uploader's page.
        find(feed.getView(), com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoPageView.class).findViewById(R.id.img_head).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpInfoActivity.class.getName(), opened.getComponent().getClassName());
        UpInfoActivity page = Robolectric.buildActivity(UpInfoActivity.class, opened).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        // The name is filled in from the server, so it is polled for.
        ContentTestSupport.await(() -> uploader.contentEquals(name.getText()));
        // a follow of another uploader elsewhere leaves this page on its own uploader
        EventBus.getDefault().post(new ShortAuthorRep("", firstOf(feed).getUpUser().getUpUid() + 1000, "Another uploader"), "attention_change");
        assertEquals(uploader, name.getText().toString());
    }

    @Test
    public void aLikedShortVideoIsListedInMyLikesAndOpensThere() throws Exception {
        signIn(true);
        try {
            Activity player = Robolectric.buildActivity(LVideoSingleVideoActivity.class, new Intent().putExtra("video_id", 3)).setup().visible().get();
            // the page is the current one once its address has come
            ContentTestSupport.await(() -> LVideoPlayerManager.getInstance().getVideoAdr(3) != null);
            player.findViewById(R.id.img_like).performClick();
            // The like is recorded locally for video 3 before the likes page is opened.
            ContentTestSupport.await(() -> LikeVideoStore.getInstance().checkShortVideoLiked(3));

            BaseQuickAdapter likes = adapterOf(openRoute("/little_video/MyLikeLVideoFragment", new Bundle()));
            List<Integer> ids = new ArrayList<>();
            // The likes page's rows are HEditBean wrappers around HistoryVideoPage.
            for (Object o : likes.getData()) ids.add(((HistoryVideoPage) ((HEditBean) o).getData()).getId());
            assertTrue(ids.toString(), ids.contains(3));

            // a tap opens the detail screen on the liked list
            RecyclerView list = likes.getRecyclerView();
            // a screen's size: the list lays out its cards
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // With a 1080 x 1920 layout, the cards are laid out from the top, so the row of video
            // 3 is expected at the same child index as its data index.
            list.layout(0, 0, 1080, 1920);
            // The card's layout_all area takes the click that opens the detail screen.
            list.getChildAt(ids.indexOf(3)).findViewById(R.id.layout_all).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LVideoInfoActivity.class.getName(), opened.getComponent().getClassName());
            LVideoInfoActivity detail = Robolectric.buildActivity(LVideoInfoActivity.class, opened).setup().visible().get();
            AtomicReference<LVideoDetaiFragment> pages = new AtomicReference<>();
            ContentTestSupport.await(() -> {
                for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LVideoDetaiFragment) pages.set((LVideoDetaiFragment) f);
                }
                return pages.get() != null;
            });
            // The detail screen opened from the likes starts with the liked video, id 3, as its
            // first row.
            assertEquals(3, ((LVideoPage) ((MultiTypeData) adapterOf(pages.get()).getData().get(0)).getData()).getId());
        } finally {
            signIn(false);
        }
    }

    @Test
    public void anUploadersPageListsTheirVideos() throws Exception {
        Bundle args = new Bundle();
        // The route's arguments are type 1, and 10001 under DATA.
        args.putInt("type", 1);
        args.putInt("DATA", 10001);
        BaseQuickAdapter works = adapterOf(openRoute("/little_video/UpLongVideoFragment", args));
        // Every listed work has a positive id.
        for (Object o : works.getData()) assertTrue(((VideoDataBean) o).getId() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aChosenClipWithAThreeWordTitleIsSubmittedByTapsAndWaitsForReviewUnderItsWords() throws Exception {
        // the upload service runs as the app's bound service
        ContentTestSupport.runUploadService();
        // A 20 s clip, so the task's duration below must read 20.
        UploadLVideoActivity screen = openUploadScreen(20);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        TextView title = screen.findViewById(R.id.edtTitle), submit = screen.findViewById(R.id.tvSubmit);
        // the title, a tag of the user's and the upload rules' agreement, by taps (the form scrolled as a user reads it)
        AppStartTest.screenshot(screen, "lvideo-upload-form");
        ContentTestSupport.tap(title);
        title.setText("Fog");
        // The add-tag button opens an input. The word sent is shown back with a leading #.
        ContentTestSupport.tap(UserAccountJobsTest.shown(screen, screen.getString(R.string.svideo_tag_add)));
        View decor = screen.getWindow().getDecorView();
        ContentTestSupport.await(() -> decor.findViewById(R.id.editComment) != null);
        ((TextView) decor.findViewById(R.id.editComment)).setText("harbour");
        ContentTestSupport.tap(decor.findViewById(R.id.tvSend));
        UserAccountJobsTest.shown(screen, "#harbour");
        UserAccountJobsTest.shown(screen, screen.getString(R.string.lvideo_agree_read));
        // Ticks the agreement before the first submit, so only the short title keeps Submit off.
        ContentTestSupport.tap(screen.findViewById(R.id.ivAgree));
        ContentTestSupport.tap(submit); // a title under four characters: Submit stays off
        // Three characters leave Submit disabled, and the screen stays open.
        assertFalse(submit.isEnabled() || screen.isFinishing());
        // A tap on the shown title puts it in focus again before the longer title is set.
        ContentTestSupport.tap(UserAccountJobsTest.shown(screen, "Fog"));
        title.setText("Ferry at noon");
        AppStartTest.screenshot(screen, "lvideo-upload-form-filled");
        ContentTestSupport.tap(submit);
        // With a valid title, a tag and the agreement, submitting closes the screen and opens My
        // works.
        ContentTestSupport.await(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorksListNewActivity.class.getName(), next.getComponent().getClassName());
        UploadService uploads = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        // The newest upload task is the last in the service's list. Its local path, its duration
        // of 20 s and its 720*1280 dimension all come from openUploadScreen's metadata.
        UploadTask task = uploads.getUploadTask().get(uploads.getUploadTask().size() - 1);
        assertEquals(clip.getAbsolutePath(), task.getVideoLocalUrl());
        assertEquals(20, task.getDuration());
        assertEquals("720*1280", task.getDimension());
        // Waits until the upload service reports that it has an upload task.
        ContentTestSupport.await(uploads::isUploadTask);
        // My works, as the upload screen opens it: the video waits for a review under its words
        // (this Chinese-language build drops a title's spaces: VideoPathUtils.removeSpecialStr)
        WorksListNewActivity works = Robolectric.buildActivity(WorksListNewActivity.class, next).setup().visible().get();
        // Index 1 of works_status is the tab the new upload is expected under.
        ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getResources().getStringArray(R.array.works_status)[1]));
        UserAccountJobsTest.shown(works, "Ferryatnoon");
        reviewUpTo("Ferryatnoon", false); // taken down here: no other test finds it waiting or first in the feed
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theUploadFormsChosenVideoOpensItsCoverPickerAndItsDeleteTakesItOff() throws Exception {
        UploadLVideoActivity screen = openUploadScreen(20);
        View video = screen.findViewById(R.id.fl_vedio);
        ContentTestSupport.tap(video);
        assertEquals(SelectPicActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ContentTestSupport.tap(screen.findViewById(R.id.rl_video_del));
        assertFalse(video.isShown());
        ContentTestSupport.assertOnScreen(screen.findViewById(R.id.tv_add_video));
        AppStartTest.screenshot(screen, "lvideo-upload-form-no-video");
        assertFalse(screen.findViewById(R.id.tvSubmit).isEnabled());
    }

    @Test
    public void aShortVideoSearchListsTheMatchingTitles() throws Exception {
        Bundle args = new Bundle();
        args.putString("keyWord", "cat");
        Fragment page = openRoute("/little_video/SearchResultShortVideoFragment", args);
        BaseQuickAdapter found = adapterOf(page);
        List<Integer> ids = new ArrayList<>();
        for (Object o : found.getData()) ids.add(((MultiSearchItem) o).getVideoPage().getId());
        assertEquals(List.of(4), ids);
        // the filter bar above the list opens the filter panel
        ContentTestSupport.tap(page.requireView().findViewById(R.id.ll_search_filter));
        assertNotNull(page.requireActivity().findViewById(com.pelvitec.movie.dialog.R.id.tv_confirm));
    }

    @Test
    public void aCreatorApplicationWithTooFewWorksIsSentToUpload() throws Exception {
        signIn(true);
        try {
            LevelCenterActivity levels = Robolectric.buildActivity(LevelCenterActivity.class, new Intent()).setup().visible().get();
            TextView tips = levels.findViewById(R.id.tvUpdateTips);
            ContentTestSupport.await(() -> tips.getText().length() > 0);
            levels.findViewById(R.id.tv_level_text).performClick();
            assertEquals(levels.getString(R.string.svideo_num_no_enough), ((JumpDialog) ShadowDialog.getLatestDialog()).getTtitle());
        } finally {
            signIn(false);
        }
    }

    /** The list of the under-review tab of this kind (1 long, 2 short) of My works. */
    private static BaseQuickAdapter inReview(WorksListNewActivity works, int videoType) throws Exception {
        // Works in two levels: among the activity's fragments, the kind whose video_type argument
        // matches; inside it, the WorksListFragment with type 1. Fragments without arguments are
        // skipped, so videoType 2 finds only the short kind's list.
        AtomicReference<WorksListFragment> inReview = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Fragment kind : works.getSupportFragmentManager().getFragments()) {
                if (kind.getArguments() == null || kind.getArguments().getInt("video_type") != videoType) continue;
                for (Fragment f : kind.getChildFragmentManager().getFragments()) {
                    if (f instanceof WorksListFragment && f.getArguments().getInt("type") == 1) inReview.set((WorksListFragment) f);
                }
            }
            return inReview.get() != null;
        });
        return ((HLWBasePagePresenter) ContentTestSupport.presenter(inReview.get())).getAdapter();
    }

    private static PublicVideoPage titled(BaseQuickAdapter works, String title) {
        // Linear search of the adapter's rows by exact title. It returns null when no row has the
        // title, and the test uses that to show a work is absent from a list.
        for (Object o : works.getData()) {
            if (title.equals(((PublicVideoPage) ((HEditBean) o).getData()).getTitle())) return (PublicVideoPage) ((HEditBean) o).getData();
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLongUploadWithTwoTagsAndAPickedFrameIsStoredLongWithThemAndListedOnlyOnMyWorksLongTabUnderThatFrame() throws Exception {
        ContentTestSupport.runUploadService();
        // the pictures' domain, which the app's start fetches
        ((SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl")).querySourceDomain(SAME, null);
        // A 400 s clip, long enough for a long video.
        UploadLVideoActivity screen = openUploadScreen(400);
        // the video -> the cover picker: the third frame of its strip, saved
        ContentTestSupport.tap(screen.findViewById(R.id.fl_vedio));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class, pick).setup().visible().get();
        RecyclerView strip = picker.findViewById(R.id.rlList);
        // Waits until the strip has laid out position 2, the third frame, which openUploadScreen
        // drew in 0xFF408060.
        ContentTestSupport.await(() -> strip.findViewHolderForAdapterPosition(2) != null);
        ContentTestSupport.tap(strip.findViewHolderForAdapterPosition(2).itemView);
        ContentTestSupport.tap(picker.findViewById(R.id.tvSave));
        assertTrue(picker.isFinishing());
        // The two activities were built separately, so the picker's result is handed back to the
        // upload screen by hand.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        submitByTaps(screen, "Riverlong", 2); // the categories of a long video: the first two are picked
        ContentTestSupport.await(screen::isFinishing);
        UploadService uploads = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        ContentTestSupport.await(uploads::isUploadTask);

        // My works, as the upload screen opens it
        WorksListNewActivity works = Robolectric.buildActivity(WorksListNewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        // Both lists are found first, so that the long list can be waited on and the short list
        // checked afterwards.
        BaseQuickAdapter longWorks = inReview(works, 1);
        BaseQuickAdapter shortWorks = inReview(works, 2);
        ContentTestSupport.await(() -> titled(longWorks, "Riverlong") != null);
        List<String> names = new ArrayList<>();
        for (LVideoPage.VodTagMapsBean tag : titled(longWorks, "Riverlong").getVodTagMaps()) names.add(tag.getName());
        // The two categories picked, in their order, come back as the work's tag names.
        assertEquals(List.of("Drama", "Comedy"), names);
        // The title is absent from the short list, so the upload was stored as long only.
        assertNull(titled(shortWorks, "Riverlong"));
        // Long videos -> Under review: the row shows the picked frame, as the server sends it
        ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(R.string.common_lvideo)));
        ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getResources().getStringArray(R.array.works_status)[1]));
        View row = UserAccountJobsTest.shown(works, "Riverlong");
        while (row.findViewById(R.id.iv_video) == null) row = (View) row.getParent();
        // The row's cover image, reached by climbing from the title's view.
        ImageView cover = row.findViewById(R.id.iv_video);
        ContentTestSupport.await(() -> {
            Bitmap drawn = cover.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) cover.getDrawable()).getBitmap() : null;
            // The centre pixel of the cover must equal frame 2's colour: 0xFF208040 + 2 * 0x100010
            // = 0xFF408060.
            return drawn != null && drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2) == 0xFF208040 + 2 * 0x100010;
        });
    }

    /** An upload of this title by the signed-in user, long (of a category) or short, passed by the reviewer; its id. */
    private int released(String title, boolean longVideo) {
        // A long upload is marked by the category list [1]; without it the upload is short and
        // goes through reviewUpTo. Long uploads are passed one by one from the long review queue
        // until the title is reached, and the returned id is that review's id.
        UploadAppServiceRequest upload = new UploadAppServiceRequest();
        upload.setTitle(title);
        upload.setPlayAddr("/media/3/index.m3u8");
        upload.setDuration(8);
        if (longVideo) upload.setVodTypeList(List.of(1));
        AtomicReference<String> result = new AtomicReference<>();
        service.uploadVideo(SAME, into(result, null), upload);
        assertEquals("ok", result.get());
        // Short uploads are passed in the short review queue, along with every video ahead of
        // them.
        if (!longVideo) return reviewUpTo(title, true).getId();
        AtomicReference<LongVideoReview> waiting = new AtomicReference<>();
        do {
            ((LVideoModelServiceImpl) service).getReviewLongVideo(SAME, into(result, waiting));
            // The long review queue is read through getReviewLongVideo, whose entries carry their
            // title as vodName.
            assertEquals("ok", result.get());
            QReviewVideo verdict = new QReviewVideo();
            verdict.setVid(waiting.get().getId());
            verdict.setPass(true);
            ((LVideoModelServiceImpl) service).reviewLongVideo(SAME, verdict, into(result, null));
        } while (!title.equals(waiting.get().getVodName()));
        return waiting.get().getId();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aReleasedLongAndShortVideoOfMineAreDeletedInMyWorksByEditPickAndDelete() throws Exception {
        server.store.register(0, "86", "13900000562", "secret1", "");
        UserAccountJobsTest.logIn("13900000562", "secret1");
        try {
            // The keys are the tab labels' string ids, so one loop covers both kinds, each with
            // its own title and id.
            Map<Integer, String> titles = Map.of(R.string.common_lvideo, "Harbour lights", R.string.common_svideo, "Gull on a post");
            // Map.of's arguments are evaluated left to right, so the long video is released before
            // the short one.
            Map<Integer, Integer> ids = Map.of(R.string.common_lvideo, released("Harbour lights", true), R.string.common_svideo, released("Gull on a post", false));
            MainActivity main = AppStartTest.mainScreen().get();
            ContentTestSupport.tapMeTabEntry(main, com.pelvitec.movie.commonres.widget.PersonalNewView.ITEM_WORKS);
            WorksListNewActivity works = (WorksListNewActivity) UserAccountJobsTest.next(main);
            View window = works.getWindow().getDecorView();
            // Me -> My works -> Long videos, then Short videos -> Released: Edit, the video ticked, Delete
            for (int kind : new int[]{R.string.common_lvideo, R.string.common_svideo}) {
                String title = titles.get(kind);
                ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(kind)));
                // Index 0 of works_status is the Released tab.
                ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getResources().getStringArray(R.array.works_status)[0]));
                View row = UserAccountJobsTest.shown(works, title);
                while (row.findViewById(R.id.ll_view) == null) row = (View) row.getParent();
                ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(R.string.common_edit)));
                // Climbing from the title's view reaches the row holding ll_view; tapping ll_view
                // ticks the row.
                ContentTestSupport.tap(row.findViewById(R.id.ll_view));
                AppStartTest.screenshot(works, "my-works-" + (kind == R.string.common_lvideo ? "long" : "short") + "-edit");
                // the pop-up's Cancel keeps it, its OK deletes it
                for (int word : new int[]{R.id.tv_cancel, R.id.tv_confirm}) {
                    ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(R.string.common_edit_delete, 1)));
                    View tips = UserAccountJobsTest.shown(works, works.getString(R.string.svideo_delete_tips));
                    ContentTestSupport.tap(((View) tips.getParent()).findViewById(word));
                    AppStartTest.settle();
                    if (word == R.id.tv_cancel) assertTrue(row.isShown() && title.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString()));
                }
                ContentTestSupport.await(() -> {
                    ArrayList<View> left = new ArrayList<>();
                    window.findViewsWithText(left, title, View.FIND_VIEWS_WITH_TEXT);
                    // Deletion is done once no view in the window showing the title is shown.
                    return left.stream().noneMatch(View::isShown);
                });
                AtomicReference<String> result = new AtomicReference<>();
                service.queryNewWorksVideoInfo(SAME, into(result, null), ids.get(kind));
                // For the deleted id the server then answers this exact failure, carrying code
                // 3013.
                assertEquals("fail the video is off the shelf (3013)", result.get());
                // Cancel leaves edit mode before the next kind is opened.
                ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(R.string.dialog_cancel)));
            }
        } finally {
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void afterMovingBetweenKindsMyWorksDeletesAShortVideoByEditPickAndDeleteAndPostsListTheirPosts() throws Exception {
        server.store.register(0, "86", "13900000563", "secret1", "");
        UserAccountJobsTest.logIn("13900000563", "secret1");
        try {
            String clip = "Tern at low tide", post = "Notes from the harbour wall";
            // The short clip is released through the review queue, and the post is saved through
            // CommunityJobsTest, before My works opens.
            released(clip, false);
            com.pelvitec.movie.community.CommunityJobsTest.save(post);
            MainActivity main = AppStartTest.mainScreen().get();
            ContentTestSupport.tapMeTabEntry(main, PersonalNewView.ITEM_WORKS);
            WorksListNewActivity works = (WorksListNewActivity) UserAccountJobsTest.next(main);
            View window = works.getWindow().getDecorView();
            // Short videos -> Long videos -> Short videos -> Released, then Posts -> Long videos -> Posts: Published 1;
            // each time Edit, the work ticked, Delete, OK
            Object[][] ways = {
                    {new int[]{R.string.common_svideo, R.string.common_lvideo, R.string.common_svideo}, works.getResources().getStringArray(R.array.works_status)[0], clip, R.string.svideo_delete_tips},
                    {new int[]{R.string.svideo_post, R.string.common_lvideo, R.string.svideo_post}, works.getResources().getStringArray(R.array.common_status)[0] + " 1", post, R.string.community_delete_works_tips}};
            for (Object[] way : ways) {
                for (int kind : (int[]) way[0]) ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(kind)));
                ContentTestSupport.tap(UserAccountJobsTest.shown(works, (String) way[1]));
                String title = (String) way[2];
                View row = UserAccountJobsTest.shown(works, title);
                while (row.findViewById(R.id.ll_view) == null) row = (View) row.getParent();
                ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(R.string.common_edit)));
                ContentTestSupport.tap(row.findViewById(R.id.ll_view));
                AppStartTest.screenshot(works, "my-works-moved-" + (way == ways[0] ? "short" : "posts") + "-edit");
                ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(R.string.common_edit_delete, 1)));
                View tips = UserAccountJobsTest.shown(works, works.getString((int) way[3]));
                // Only OK is tapped here; cancelling is covered by the test above.
                ContentTestSupport.tap(((View) tips.getParent()).findViewById(R.id.tv_confirm));
                ContentTestSupport.await(() -> {
                    ArrayList<View> left = new ArrayList<>();
                    window.findViewsWithText(left, title, View.FIND_VIEWS_WITH_TEXT);
                    return left.stream().noneMatch(View::isShown);
                });
                ContentTestSupport.tap(UserAccountJobsTest.shown(works, works.getString(R.string.dialog_cancel)));
            }
        } finally {
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    @Test
    public void aTagListsTheReleasedVideosThatCarryIt() throws Exception {
        uploadTagged("Gulls at dawn", "seaside");
        int id = reviewUpTo("Gulls at dawn", true).getId();

        // DATA carries the tag name.
        TitleLVideoActivity tag = Robolectric.buildActivity(TitleLVideoActivity.class, new Intent().putExtra("DATA", "seaside")).setup().get();
        AtomicReference<TagListFragment> newest = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Fragment f : tag.getSupportFragmentManager().getFragments()) {
                // compareAndSet keeps the first TagListFragment in the manager's list.
                if (f instanceof TagListFragment) newest.compareAndSet(null, (TagListFragment) f);
            }
            return newest.get() != null;
        });
        List<Integer> ids = new ArrayList<>();
        for (Object o : adapterOf(newest.get()).getData()) ids.add(((LVideoPage) o).getId());
        // Only the one upload passed with this tag is listed.
        assertEquals(List.of(id), ids);
    }

    @Test
    public void sharingToThePostsNeedsSvip() {
        Activity top = Robolectric.buildActivity(ReportActivity.class).setup().get();
        SharePostService share = (SharePostService) ARouterUtils.convertServiceForUri("/lvideo/service/SharePostServiceImpl");
        // A visitor's share to posts shows a CenterPopupDialog in the top activity's window, and
        // its text is the recommend-SVIP title.
        share.sharePost(4, 2, "City Cat");
        CenterPopupDialog offer = find(top.getWindow().getDecorView(), CenterPopupDialog.class);
        assertEquals(top.getString(R.string.dialog_recommend_svip_title), ((TextView) offer.findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void theUploadAreaListsTheUsersReleasedVideos() throws Exception {
        UploadLAreaActivity area = Robolectric.buildActivity(UploadLAreaActivity.class, new Intent()).setup().get();
        // Every row on the upload area has a showState other than 0.
        for (Object o : adapterOf(area).getData()) assertTrue(((LVideoPage) o).getShowState() != 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anUploadWithATooShortTitleGetsTheServersMessageAndStays() throws Exception {
        UploadLVideoActivity screen = openUploadScreen(400);
        submitByTaps(screen, "  Hi", 1); // four characters enable Submit; the title sent is trimmed
        ContentTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's message, with its code 0101, is shown as a toast, and the screen stays
        // open.
        assertEquals("the title must have 4 to 50 characters (0101)", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theLongVideoReviewEntryOpensTheReviewOfLongVideos() {
        ReviewLongVideoActivity entry = Robolectric.buildActivity(ReviewLongVideoActivity.class).setup().get();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReviewLVideoActivity.class.getName(), next.getComponent().getClassName());
        // The entry starts the review screen with type 1 and finishes itself.
        assertEquals(1, next.getIntExtra("type", 0));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void agreeingToTheUploadRulesTicksTheAgreementOnTheUploadScreen() throws Exception {
        UploadLVideoActivity screen = openUploadScreen(20);
        screen.findViewById(R.id.tvUploadTips).performClick();
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UploadExplanationActivity.class.getName(), rules.getComponent().getClassName());
        UploadExplanationActivity explanation = Robolectric.buildActivity(UploadExplanationActivity.class, rules).setup().get();
        explanation.findViewById(R.id.tvAgree).performClick();
        assertTrue(explanation.isFinishing());
        ImageView agreement = screen.findViewById(R.id.ivAgree);
        // The tick is identified by the resource its drawable was created from.
        assertEquals(R.mipmap.common_rb_pre_red, shadowOf(agreement.getDrawable()).getCreatedFromResId());
    }

    /** The page of the short-video screen's tab at this position, once the pager has made it. */
    private static <F extends Fragment> F tab(Fragment feed, int position, Class<F> type) throws Exception {
        ((ViewPager2) feed.getView().findViewById(R.id.vp_lv_container)).setCurrentItem(position, false);
        // After setCurrentItem without smooth scroll, the feed's child fragments are polled for a
        // page of the given type; the last match wins.
        AtomicReference<F> page = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Fragment f : feed.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) page.set(type.cast(f));
            }
            return page.get() != null;
        });
        return page.get();
    }

    private void follow(int upId, boolean on) {
        // the follow button of a row: it unfollows an uploader that is followed
        ShortAuthorRep up = new ShortAuthorRep("", upId, "");
        // Relation 0 sends a follow and 1 an unfollow, the way a row's button toggles the current
        // relation.
        up.setRelation(on ? 0 : 1);
        AtomicReference<String> result = new AtomicReference<>();
        // Answered synchronously because of SAME, so the follow state is set on the server before
        // the caller goes on.
        service.subscribeUpUser(SAME, up, into(result, null));
        assertEquals("ok", result.get());
    }

    @Test
    public void theHotTabShowsTheRankingsFirstPlacesAndTheTagsAndOpensARanking() throws Exception {
        uploadTagged("Lanterns by night", "lanterns");
        reviewUpTo("Lanterns by night", true);

        LVHotFragment hot = tab(openRoute("/little_video/LVideoFragment", new Bundle()), 2, LVHotFragment.class);
        // Every tag row on the hot tab carries at least one video.
        for (Object o : adapterOf(hot).getData()) assertFalse(((FoundTagBean) o).getVodList().isEmpty());
        ViewGroup firstPlaces = hot.getView().findViewById(R.id.ll_top);
        ContentTestSupport.await(() -> firstPlaces.getChildCount() > 0);
        // The first of the first places opens the hot ranking screen.
        firstPlaces.getChildAt(0).performClick();
        assertEquals(LVHotTopActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFollowTabShowsOnlyTheFollowedUploadersVideos() throws Exception {
        signIn(true);
        // The follow is made before the try block, and the finally block undoes it and restores a
        // visitor.
        follow(10001, true);
        try {
            LVAttentionFragment followed = tab(openRoute("/little_video/LVideoFragment", new Bundle()), 0, LVAttentionFragment.class);
            // Every row's uploader must be 10001.
            for (Object o : adapterOf(followed).getData()) assertEquals(10001, ((LVideoPage) ((MultiTypeData) o).getData()).getUpUser().getUpUid());
        } finally {
            follow(10001, false);
            signIn(false);
        }
    }

    /** The uploaders that My follows lists. */
    private static List<Integer> myFollows() throws Exception {
        // Opens the follows and fans page with type 0 and is_activity set to true; inside it, the
        // FriendListFragment whose type is 0 is the follows list.
        Bundle args = new Bundle();
        args.putInt("type", 0);
        args.putBoolean("is_activity", true);
        Fragment page = openRoute("/little_video/AttentionAndFanFragment", args);
        AtomicReference<FriendListFragment> follows = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof FriendListFragment && f.getArguments().getInt("type") == 0) follows.set((FriendListFragment) f);
            }
            return follows.get() != null;
        });
        List<Integer> ups = new ArrayList<>();
        for (Object o : adapterOf(follows.get()).getData()) ups.add(((ShortAuthorRep) o).getUpUid());
        return ups;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFollowButtonInTheFeedFollowsTheVideosUploader() throws Exception {
        // a phone on which no account has logged in: its new guest has uploaded none of the feed's videos
        java.lang.reflect.Field devices = stub.server.Store.class.getDeclaredField("devices");
        // The store's private devices field is reached by reflection; clearing it is what makes
        // the phone's next guest a new one.
        devices.setAccessible(true);
        ((java.util.Map<?, ?>) devices.get(server.store)).clear();
        List<DataSource> played = ContentTestSupport.playedAddresses();
        LVRecommendFragment feed = feed();
        // The user is signed in after the feed is open, so the follow tap is made as a registered
        // user.
        signIn(true);
        LVideoPage first = firstOf(feed);
        ShortAuthorRep up = first.getUpUser();
        try {
            // the play address's answer carries the follow state the page shows: the user taps once the video plays
            ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(first.getPlayAddr())));
            View follow = pageAt(feed, 0).findViewById(R.id.layout_notice);
            ContentTestSupport.assertOnScreen(follow);
            AppStartTest.screenshot(feed.requireActivity(), "lvideo-follow");
            ContentTestSupport.tap(follow);
            // The uploader object held by the page's data changes its relation to 1, and the
            // follow button hides.
            ContentTestSupport.await(() -> up.getRelation() == 1 && !follow.isShown());
            // the button turns before the follow is sent, with no answer awaited: My follows is opened once the server holds it
            com.pelvitec.movie.lvideo.mvp.model.api.Api api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                    .repositoryManager().obtainRetrofitService(com.pelvitec.movie.lvideo.mvp.model.api.Api.class);
            BasePageReq<Integer> mine = new BasePageReq<>(SessionManager.getDefault().getSessionUser().getUserId());
            // The follower list is polled directly through the module's Retrofit Api, blocking,
            // with the user's id, until the server holds the follow.
            ContentTestSupport.await(() -> !api.queryFollowerList(mine).blockingFirst().getData().isEmpty());
            // My follows then lists exactly this one uploader.
            assertEquals(List.of(up.getUpUid()), myFollows());
        } finally {
            // The follow is undone in finally, so other tests see this uploader unfollowed.
            follow(up.getUpUid(), false);
            signIn(false);
        }
    }

    @Test
    public void myFollowsListTheUploaderIFollow() throws Exception {
        signIn(true);
        follow(10001, true);
        try {
            assertEquals(List.of(10001), myFollows());
        } finally {
            follow(10001, false);
            signIn(false);
        }
    }

    /** An upload of this title, sent through the upload service, waiting for review: the call's result holder. */
    private AtomicReference<String> waitingUpload(String title) {
        // A short upload through the service. Its result holder is returned so callers can reuse
        // it for later service calls.
        UploadAppServiceRequest upload = new UploadAppServiceRequest();
        upload.setTitle(title);
        upload.setPlayAddr("/media/3/index.m3u8");
        upload.setDuration(8);
        AtomicReference<String> result = new AtomicReference<>();
        service.uploadVideo(SAME, into(result, null), upload);
        assertEquals("ok", result.get());
        return result;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSeededReviewerOpensReviewVideosFromTheMeTabPassesAWaitingUploadAndGetsTheNext() throws Exception {
        AtomicReference<String> result = waitingUpload("Night ferry");
        try {
            UserAccountJobsTest.logIn("13800000003", "654321"); // Rita, the seed's reviewer
            MainActivity main = UserAccountJobsTest.meTab().get();
            AppStartTest.closePopUps(main);
            // The review entry's label sits inside its row, so the label's parent is tapped.
            View row = (View) UserAccountJobsTest.shown(main, main.getString(R.string.svideo_review)).getParent();
            AppStartTest.screenshot(main, "me-tab-review-videos");
            ContentTestSupport.tap(row);
            ReviewLVideoActivity review = (ReviewLVideoActivity) UserAccountJobsTest.next(main);
            TextView title = review.findViewById(R.id.tv_coterie);
            ContentTestSupport.await(() -> title.getText().length() > 0);
            ContentTestSupport.assertOnScreen(review.findViewById(R.id.tv_pass));
            // Every upload ahead of the title is passed, and each pass waits until another title
            // is shown.
            while (!"Night ferry".contentEquals(title.getText())) {
                String shown = title.getText().toString();
                review.findViewById(R.id.tv_pass).performClick();
                ContentTestSupport.await(() -> !shown.contentEquals(title.getText()));
            }
            review.findViewById(R.id.tv_pass).performClick();
            // passed: it no longer waits first in the queue
            AtomicReference<LVideoPage> next = new AtomicReference<>();
            ContentTestSupport.await(() -> {
                // next is cleared before each query, so an empty or failed answer leaves it null
                // and ends the wait.
                next.set(null);
                ((LVideoModelServiceImpl) service).getReviewVideo(SAME, into(result, next));
                return next.get() == null || !"Night ferry".equals(next.get().getTitle());
            });
        } finally {
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    /** The page of My purchases with the paid (or the free) videos of this kind (long or short). */
    private static LongVideoFragment purchases(MyBuyActivity bought, boolean longVideos, boolean paid) throws InterruptedException {
        // Works in two levels like inReview: a tab whose boolean video_type equals longVideos,
        // then a LongVideoFragment whose boolean DATA equals paid. The match must also have its
        // view.
        AtomicReference<LongVideoFragment> page = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Fragment tab : bought.getSupportFragmentManager().getFragments()) {
                if (tab.getArguments() == null || tab.getArguments().getBoolean("video_type") != longVideos) continue;
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof LongVideoFragment && f.getArguments().getBoolean("DATA") == paid) page.set((LongVideoFragment) f);
                }
            }
            return page.get() != null && page.get().getView() != null;
        });
        return page.get();
    }

    /** The list of this page of My purchases once it shows this film alone, its cover loaded. */
    private static View onlyFilm(MyBuyActivity bought, LongVideoFragment page, String title) throws InterruptedException {
        RecyclerView list = find(page.getView(), RecyclerView.class);
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The page's adapter must hold exactly one item before its rows are checked.
        ContentTestSupport.await(() -> page.getItemCount() == 1);
        ContentTestSupport.await(() -> {
            bought.getWindow().getDecorView().draw(new Canvas(frame)); // the pager moves to the tab as the screen is drawn
            return list.getChildCount() == 1 && list.getChildAt(0).getGlobalVisibleRect(new Rect());
        });
        // Waits for the cover to get a drawable before the title is read.
        ContentTestSupport.await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.img_view)).getDrawable() != null);
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        return list.getChildAt(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myPurchasesPaidAndFreeTabsEachListTheirOwnFilmsWithCovers() throws Exception {
        try {
            MyBuyActivity bought = myPurchases("13900000533", 1, 104); // Harbour Lights is free, Silent River paid
            LongVideoFragment paid = purchases(bought, true, true);
            // Tab 0 of the top tab row is Films; after it, tab 0 of the paid page's own tab row is
            // tapped.
            ContentTestSupport.tap(((SmartTabLayout) bought.findViewById(R.id.sm_layout)).getTabAt(0)); // Films
            ContentTestSupport.tap(((SmartTabLayout) paid.getParentFragment().getView().findViewById(R.id.smart_tab_layout)).getTabAt(0));
            onlyFilm(bought, paid, "Silent River");
            AppStartTest.screenshot(bought, "my-purchases-paid");
            LongVideoFragment free = purchases(bought, true, false);
            // The free page sits at index 1 of the same inner tab row.
            ContentTestSupport.tap(((SmartTabLayout) free.getParentFragment().getView().findViewById(R.id.smart_tab_layout)).getTabAt(1));
            onlyFilm(bought, free, "Harbour Lights");
            AppStartTest.screenshot(bought, "my-purchases-free");
        } finally {
            SessionManager.setDefault(null);
        }
    }

    /** My purchases as the Me tab's entry opens it, for a new account that bought these videos (the test's own call: none is paid here). */
    private static MyBuyActivity myPurchases(String phone, Integer... bought) throws Exception {
        // Registers the phone with a pay password and adds the given ids straight to the stored
        // user's purchases. It then logs in and starts My purchases through StartActivityUtils,
        // building the started activity.
        server.store.register(0, "86", phone, "secret1", "246810").bought.addAll(List.of(bought));
        UserAccountJobsTest.logIn(phone, "secret1");
        StartActivityUtils.myBuyVideo();
        return Robolectric.buildActivity(MyBuyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMeTabsPurchasedEntryOnScreenIsTappedWhileTheFloatingAdShows() throws Exception {
        MainActivity main = AppStartTest.mainScreen().get();
        // The ad is shown before the entry is tapped.
        ContentTestSupport.await(main.findViewById(R.id.ll_float_ad_container)::isShown);
        // brought on screen as a user scrolls, a finger on it: the entry the user sees takes it, unless a view over it does
        ContentTestSupport.tapMeTabEntry(main, PersonalNewView.ITEM_BUY);
        AppStartTest.screenshot(main, "me-tab-ad");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap reaches the Purchased entry, which starts My purchases.
        assertEquals(MyBuyActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPayPasswordSetFromSettingsDeletesAPurchaseAWrongOneRefusedAndTheOtherStays() throws Exception {
        try {
            // a new account without a pay password that bought two paid films (the test's own call: none is paid here)
            server.store.register(0, "86", "13900000531", "secret1", "").bought.addAll(List.of(104, 107));
            UserAccountJobsTest.logIn("13900000531", "secret1");
            // Me -> Settings -> Account -> Pay password: the code sent to the phone, the password twice
            Activity settings = UserAccountJobsTest.settingsFrom(UserAccountJobsTest.meTab());
            ContentTestSupport.tap((View) UserAccountJobsTest.shown(settings, settings.getString(R.string.user_account_manager)).getParent());
            Activity account = UserAccountJobsTest.next(settings);
            ContentTestSupport.tap((View) UserAccountJobsTest.shown(account, account.getString(R.string.user_set_pay_password)).getParent());
            AppStartTest.screenshot(account, "account-pay-password-row");
            Activity set = UserAccountJobsTest.next(account);
            ContentTestSupport.tap(set.findViewById(R.id.tv_user_verification));
            // The store's private captchas map holds the code sent; it is read by reflection under
            // this phone's key.
            java.lang.reflect.Field sent = stub.server.Store.class.getDeclaredField("captchas");
            sent.setAccessible(true);
            Map<?, ?> codes = (Map<?, ?>) sent.get(server.store);
            ContentTestSupport.await(() -> codes.get("sms:m:86:13900000531") != null);
            ((EditText) set.findViewById(R.id.et_user_code)).setText((String) codes.get("sms:m:86:13900000531"));
            ((EditText) set.findViewById(R.id.et_user_password)).setText("246810");
            ((EditText) set.findViewById(R.id.et_user_password_again)).setText("246810");
            ContentTestSupport.tap(set.findViewById(R.id.tv_user_btn));
            ContentTestSupport.await(set::isFinishing);
            StartActivityUtils.myBuyVideo();
            MyBuyActivity bought = Robolectric.buildActivity(MyBuyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            LongVideoFragment films = purchases(bought, true, true);
            // Both bought films are listed before editing starts.
            ContentTestSupport.await(() -> films.getItemCount() == 2);
            ContentTestSupport.tap(bought.findViewById(R.id.tv_edit));
            ContentTestSupport.tap(films.getView().findViewById(R.id.layout_all)); // the first, Silent River
            // The edit bar's second child is Delete.
            View delete = ((ViewGroup) films.getView().findViewById(R.id.helv_view)).getChildAt(1);
            ContentTestSupport.tap(delete);
            ContentTestSupport.typePayPassword("135790");
            ContentTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            // A wrong pay password closes the dialog and leaves both films in place.
            assertEquals(2, films.getItemCount());
            ContentTestSupport.tap(delete);
            ContentTestSupport.typePayPassword("246810");
            // The right password leads to a confirming JumpDialog.
            ContentTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof JumpDialog);
            TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
            assertEquals(bought.getString(R.string.dialog_delete_video_btn), confirm.getText().toString());
            ContentTestSupport.tap(confirm);
            ContentTestSupport.await(() -> films.getItemCount() == 1);
            // The remaining row is 107, so the ticked first film, 104, was the one deleted.
            assertEquals(107, ((HistoryVideoPage) ((HEditBean) ((HLWBasePagePresenter) ContentTestSupport.presenter(films)).getAdapter().getData().get(0)).getData()).getId());
            AppStartTest.screenshot(bought, "my-purchases-one-deleted");
            // The server's record agrees: only 107 is still bought.
            assertEquals(java.util.Set.of(107), server.store.user(SessionManager.getDefault().getUserId()).bought);
        } finally {
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myPurchasesShortVideosTabDeletesOneOfTwoBoughtShortVideosAndOpensTheOther() throws Exception {
        try {
            List<DataSource> played = ContentTestSupport.playedAddresses();
            MyBuyActivity bought = myPurchases("13900000532", 113, 101); // Quiet Storm, Blue Harbour: both paid
            Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            for (int i = 0; i < 10; i++) { // the tabs settle as the screen is drawn
                bought.getWindow().getDecorView().draw(new Canvas(frame));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // Tab 1 of the top tab row is short videos.
            ContentTestSupport.tap(((SmartTabLayout) bought.findViewById(R.id.sm_layout)).getTabAt(1));
            LongVideoFragment videos = purchases(bought, false, true);
            RecyclerView list = find(videos.getView(), RecyclerView.class);
            ContentTestSupport.await(() -> {
                bought.getWindow().getDecorView().draw(new Canvas(frame)); // the pager moves to the tab as the screen is drawn
                // Both rows must be laid out, and the second must be visible.
                return list.getChildCount() == 2 && list.getChildAt(1).getGlobalVisibleRect(new Rect());
            });
            assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_image)).getDrawable());
            AppStartTest.screenshot(bought, "my-purchases-short-videos");
            // Edit: a tap on the first row (Quiet Storm) picks it, Delete asks the pay password, then to confirm
            ContentTestSupport.tap(bought.findViewById(R.id.tv_edit));
            ContentTestSupport.tap(list.getChildAt(0));
            AppStartTest.screenshot(bought, "my-purchases-short-video-picked");
            ContentTestSupport.tap(((ViewGroup) videos.getView().findViewById(R.id.helv_view)).getChildAt(1));
            ContentTestSupport.typePayPassword("246810");
            ContentTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof JumpDialog);
            ContentTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            ContentTestSupport.await(() -> videos.getItemCount() == 1);
            // The server now holds only 101, so the ticked first row, 113, was deleted.
            assertEquals(java.util.Set.of(101), server.store.user(SessionManager.getDefault().getUserId()).bought);
            ContentTestSupport.tap(bought.findViewById(R.id.tv_edit)); // Cancel: the row opens again, the bought video whole
            ContentTestSupport.tap(list.getChildAt(0));
            Robolectric.buildActivity(LVideoInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            // The video was bought, so its full address without a trial query is played.
            ContentTestSupport.await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/101/index.m3u8")));
        } finally {
            SessionManager.setDefault(null);
        }
    }

    @Test
    public void myPurchasesEditButtonPutsTheShownPageIntoEditingAndBack() throws Exception {
        // Edit toggles the label between common_edit and dialog_cancel, and the page's edit bar
        // between VISIBLE and GONE.
        MyBuyActivity bought = Robolectric.buildActivity(MyBuyActivity.class, new Intent().putExtra("type", 2)).setup().visible().get();
        View editBar = purchases(bought, true, true).getView().findViewById(R.id.helv_view);
        TextView edit = bought.findViewById(R.id.tv_edit);
        ContentTestSupport.assertOnScreen(edit);
        edit.performClick();
        assertEquals(bought.getString(R.string.dialog_cancel), edit.getText().toString());
        assertEquals(View.VISIBLE, editBar.getVisibility());
        edit.performClick();
        assertEquals(bought.getString(R.string.common_edit), edit.getText().toString());
        assertEquals(View.GONE, editBar.getVisibility());
    }

    @Test
    public void aTwoFingerTouchMovesThePlayingVideoIntoTheSimplePlayerAndExitCloses() throws Exception {
        List<DataSource> played = ContentTestSupport.playedAddresses();
        Activity player = Robolectric.buildActivity(LVideoSingleVideoActivity.class, new Intent().putExtra("video_id", 3)).setup().visible().get();
        ContentTestSupport.await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/3/index.m3u8")));
        // Two pointers: finger 0 at (0, 0), and finger 1, with id 1, at x 200.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[1].x = 200;
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action's index bits, meaning
        // the second finger going down while the first is held.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));

        Intent simple = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleUIShortPlayerActivity.class.getName(), simple.getComponent().getClassName());
        SimpleUIShortPlayerActivity screen = Robolectric.buildActivity(SimpleUIShortPlayerActivity.class, simple).setup().visible().get();
        ViewGroup holder = screen.findViewById(R.id.fl_player);
        // The shared player from ShortPlayerShareUtils must now sit in the simple screen's player
        // holder.
        assertTrue(holder.indexOfChild(com.pelvitec.movie.lvideo.mvp.model.data.ShortPlayerShareUtils.INSTANCE.getMPlayer()) >= 0);
        screen.findViewById(R.id.tv_exit).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theReviewerRejectsAWaitingUploadForAReason() throws Exception {
        AtomicReference<String> result = waitingUpload("Blurred pier");

        ContentTestSupport.playedAddresses();
        ReviewLVideoActivity review = Robolectric.buildActivity(ReviewLVideoActivity.class, new Intent()).setup().visible().get();
        TextView title = review.findViewById(R.id.tv_coterie);
        ViewGroup player = review.findViewById(R.id.fl_player);
        // Waits for a title to be shown and for the player to be placed in its holder.
        ContentTestSupport.await(() -> title.getText().length() > 0 && player.getChildCount() > 0);
        String rejected = title.getText().toString();
        View reject = review.findViewById(R.id.tv_reject);
        ContentTestSupport.assertOnScreen(reject);
        reject.performClick();
        // Confirm is off until a reason is picked, then confirmed
        ArrayList<View> reason = new ArrayList<>();
        // The first audit reason's text is looked up in the whole window, since the reasons panel
        // lies outside the title's layout.
        String doesNotPlay = review.getResources().getStringArray(R.array.audit_name)[0];
        ContentTestSupport.await(() -> {
            review.getWindow().getDecorView().findViewsWithText(reason, doesNotPlay, View.FIND_VIEWS_WITH_TEXT);
            return !reason.isEmpty();
        });
        View confirm = review.findViewById(R.id.tv_confirm);
        ContentTestSupport.assertOnScreen(confirm);
        AppStartTest.screenshot(review, "review-reasons");
        // Confirm is disabled until a reason is picked, so tapping it first leaves the panel open.
        assertFalse(confirm.isEnabled());
        ContentTestSupport.tap(confirm); // nothing picked: the panel stays
        ContentTestSupport.assertOnScreen(reason.get(0));
        ContentTestSupport.tap(reason.get(0));
        assertTrue(confirm.isEnabled());
        ContentTestSupport.tap(confirm);
        // rejected: it no longer waits in the queue
        AtomicReference<LVideoPage> next = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            next.set(null);
            ((LVideoModelServiceImpl) service).getReviewVideo(SAME, into(result, next));
            // The rejected title must no longer be at the head of the queue, or the queue must be
            // empty.
            return next.get() == null || !rejected.equals(next.get().getTitle());
        });
    }

    /** Rita, the seed's reviewer, passes the long uploads that wait before the one of this title, and it. */
    private int passLongUpTo(String title) throws Exception {
        // Logs in as the seeded reviewer and passes the long review queue up to and including this
        // title, returning that review's id. The inner wait repeats the query until the server
        // answers ok.
        UserAccountJobsTest.logIn("13800000003", "654321");
        LVideoModelServiceImpl reviews = (LVideoModelServiceImpl) service;
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<LongVideoReview> waiting = new AtomicReference<>();
        do {
            ContentTestSupport.await(() -> { // the upload reaches the server after its file
                reviews.getReviewLongVideo(SAME, into(result, waiting));
                return "ok".equals(result.get());
            });
            QReviewVideo verdict = new QReviewVideo();
            verdict.setVid(waiting.get().getId());
            verdict.setPass(true);
            reviews.reviewLongVideo(SAME, verdict, into(result, null));
            assertEquals("ok", result.get());
        } while (!title.equals(waiting.get().getVodName()));
        return waiting.get().getId();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aReleasedLongUploadPlaysFromMyWorksAndFromASearchOfItsTitle() throws Exception {
        try {
            server.store.register(0, "86", "13900000563", "secret1", ""); // Gina
            UserAccountJobsTest.logIn("13900000563", "secret1");
            ContentTestSupport.runUploadService();
            UploadLVideoActivity screen = openUploadScreen(400);
            submitByTaps(screen, "Kelpforest", 1);
            ContentTestSupport.await(screen::isFinishing);
            UploadService uploads = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
            ContentTestSupport.await(uploads::isUploadTask);
            // The long upload is passed through review under the reviewer's account, and its id
            // names the media to expect.
            int id = passLongUpTo("Kelpforest");
            String media = "http://127.0.0.1:" + server.port() + "/media/" + id + "/index.m3u8";
            // The playlist for the new id must hold 200 segments for the 400 s upload, about 2 s
            // each on average. Splitting on #EXTINF yields one more part than there are segments.
            try (InputStream in = new URL(media).openStream()) { // as long as the upload: 400 s
                assertEquals(200, new String(in.readAllBytes(), StandardCharsets.UTF_8).split("#EXTINF").length - 1);
            }

            // Gina: My works, Long videos, Released, her upload plays
            UserAccountJobsTest.logIn("13900000563", "secret1");
            List<DataSource> played = ContentTestSupport.playedAddresses();
            Activity myWorks = UserAccountJobsTest.next(UserAccountJobsTest.tapRow(UserAccountJobsTest.meTab().get(), R.string.user_item_works));
            ContentTestSupport.tap(UserAccountJobsTest.shown(myWorks, myWorks.getResources().getStringArray(R.array.works_status)[0]));
            ContentTestSupport.tap(UserAccountJobsTest.shown(myWorks, "Kelpforest"));
            Activity film = UserAccountJobsTest.next(myWorks);
            ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(media)));
            TextView title = film.findViewById(R.id.tv_movie_title);
            ContentTestSupport.await(() -> "Kelpforest".contentEquals(title.getText()));
            AppStartTest.screenshot(film, "released-upload-playing");

            // a search of its title finds it; a tap plays it
            played.clear();
            ContentTestSupport.closeScreens(); // the user leaves the film and My works
            // The search is run for the title, and its adapter is returned.
            BaseQuickAdapter results = SearchJobsTest.longResults("Kelpforest");
            ContentTestSupport.await(() -> results.getData().size() == 1 && results.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
            Activity main = (Activity) results.getRecyclerView().getContext();
            AppStartTest.closePopUps(main);
            UserAccountJobsTest.shown(main, "Kelpforest"); // the results page has slid in
            // Tapping the only result plays the same media address as before.
            ContentTestSupport.tap(results.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
            ContentTestSupport.await(() -> played.contains(DataSource.toDataSource(media)));
        } finally {
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }
}
