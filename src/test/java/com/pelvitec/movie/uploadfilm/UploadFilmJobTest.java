/*
 * Tests the upload flows against the shared test server, with ContentTestSupport rules around each
 * test and a fresh app initialised before it. Services are reached by route through ARouterUtils.
 * Files go up either straight through UploadManagerService (uploadedAsFilm) or through
 * UploadService with a hand-built UploadTask. Results are verified by fetching the stored bytes
 * from the upload config's endpoint and by querying the server's post and works lists. Screen
 * checks use Robolectric activities, dialogs and toasts, plus helpers from UserAccountJobsTest
 * that walk from the Me tab to My works.
 */
package com.pelvitec.movie.uploadfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.data.UploadCommunityUtils;
import com.pelvitec.movie.commonres.utils.data.UploadTokenInfoUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse;
import com.pelvitec.movie.commonservice.community.service.CommunityModelService;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.UploadManagerService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.uploadfile.bean.UploadMinioTokenp;
import com.pelvitec.movie.commonservice.uploadfile.service.UploadMinioService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.lvideo.mvp.model.WorksListModel;
import com.pelvitec.movie.user.UserAccountJobsTest;
import com.pelvitec.movie.uploadfilm.mvp.model.data.UploadManager;
import com.pelvitec.movie.uploadfilm.mvp.ui.activity.UploadTipsActivity;
import com.pelvitec.movie.uploadfilm.mvp.ui.activity.UploadTipsPcActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * Uploads: the tips page shows the user's limits and the two ways to upload (the PC address; the
 * phone, for VIPs, and not while an upload runs); a picked long film is uploaded (in parts, to the
 * server stand-in's store), handed in with its cover, and shows up in the long tab of My works
 * waiting for review; a post's file goes up with the post token, whose limits reach the picker, and a community
 * post's video and cover go up before the post is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFilmJobTest {
    /**
     * Its port forms the PC upload address that the tips page must show.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Rule
    public final TestRule sessionUserKept = ContentTestSupport.sessionUserKept();

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    @Test
    public void tipsShowTheLimitsThePcAddressAndAskANonVipToBuy() throws Exception {
        // the brand, as the app's start fetches it
        ((SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl"))
                .getBrandInfo(upstream -> upstream, null);
        UploadTipsActivity tips = Robolectric.buildActivity(UploadTipsActivity.class).setup().get();
        TextView level = tips.findViewById(R.id.rtv_level);
        // The level text is filled in after the screen opens, so the test waits for it.
        ContentTestSupport.await(() -> level.getText().length() > 0);
        // A guest shows the no-certification level text.
        assertEquals(tips.getString(R.string.svideo_no_cer), level.getText().toString());
        // released short films out of the 50 allowed
        assertTrue(((TextView) tips.findViewById(R.id.tv_short_num)).getText().toString().matches("\\d+/50"));

        // the PC way: the address to upload at in a browser
        View pc = tips.findViewById(R.id.rlPc);
        assertEquals(View.VISIBLE, pc.getVisibility());
        pc.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the later assertNull
        // only sees activities started after this point.
        Intent next = shadowOf(tips).getNextStartedActivity();
        assertEquals(UploadTipsPcActivity.class.getName(), next.getComponent().getClassName());
        // Opens the PC tips page with the intent the tap produced.
        UploadTipsPcActivity pcTips = Robolectric.buildActivity(UploadTipsPcActivity.class, next).setup().get();
        assertEquals("http://127.0.0.1:" + server.port() + "/upload",
                ((TextView) pcTips.findViewById(R.id.tvWebsite)).getText().toString());

        // the phone way is for VIPs: a guest is offered the purchase
        tips.findViewById(R.id.rlPhone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The phone entry opens a showing JumpDialog for the guest.
        assertTrue(dialog instanceof JumpDialog && dialog.isShowing());
        // The tap starts no activity.
        assertNull(shadowOf(tips).getNextStartedActivity());
    }

    @Test
    public void whileAFilmIsUploadingThePhoneEntryOnlySaysSo() {
        UploadService uploads = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        // A task with only a title set is enough for the tips page to treat an upload as running.
        UploadTask pending = new UploadTask();
        pending.setTitle("Morning fog");
        uploads.setUploadTask(pending);
        UploadTipsActivity tips = Robolectric.buildActivity(UploadTipsActivity.class).setup().get();
        tips.findViewById(R.id.rlPhone).performClick();
        // The tap only shows the uploading toast.
        assertEquals(tips.getString(R.string.svideo_uploading_tips), ShadowToast.getTextOfLatestToast());
        // The tap opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Removes the pending task once the assertions pass.
        uploads.deleteAllTask();
    }

    @Test
    public void aPostsFileGoesUpWithThePostTokenWhoseLimitsReachThePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<UploadMinioTokenp> limits = new AtomicReference<>();
        ((UploadMinioService) ARouterUtils.convertServiceForUri("/upload/service/UploadInfoServiceImpl"))
                .getPostsUploadMinioToken(upstream -> upstream, new NetModelCallback<UploadMinioTokenp>() {
                    @Override
                    public void onSuccess(UploadMinioTokenp data) {
                        limits.set(data);
                    }
                });
        // The token's maximum duration is 300 and its minimum is 3.
        assertEquals(300, limits.get().getUploadMaxDuration());
        assertEquals(3, limits.get().getUploadMinDuration());

        File picture = new File(app.getCacheDir(), "post.jpg");
        // A five-byte file, so the fetched copy can be checked by its length.
        Files.write(picture.toPath(), new byte[]{9, 8, 7, 6, 5});
        String stored = uploadedAsFilm(picture);
        // The stored path is fetched from the community upload config's endpoint, and all five
        // bytes come back.
        try (InputStream in = new URL(UploadCommunityUtils.INSTANCE.getUploadConfig().getEndpoint() + stored).openStream()) {
            assertEquals(5, in.readAllBytes().length);
        }
    }

    @Test
    public void anUploadAfterAFailedOneStartsItsOwn() throws Exception {
        ((UploadMinioService) ARouterUtils.convertServiceForUri("/upload/service/UploadInfoServiceImpl"))
                .getPostsUploadMinioToken(upstream -> upstream, new NetModelCallback<UploadMinioTokenp>() {
                    @Override
                    public void onSuccess(UploadMinioTokenp data) {
                    }
                });
        // an earlier upload of another file failed and left its upload id in the cache
        SessionManager.getDefault().putCommonCache(UploadManager.UPLOAD_ID, "U0");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "next.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The upload must still succeed: uploadedAsFilm asserts that the answer starts with
        // /vod/7/, so a failure message fails this test.
        uploadedAsFilm(picture);
    }

    /** Uploads the file through the upload service as a film file (type 7, from 102), and returns where it is stored. */
    private static String uploadedAsFilm(File file) throws InterruptedException {
        // Collects the answers: a stored path on success, or "fail " plus the message.
        List<String> heard = new ArrayList<>();
        ((UploadManagerService) ARouterUtils.convertServiceForUri("/upload/service/UploadManagerServiceImpl"))
                .uploadVideo(file.getPath(), 7, 102, new DownloadCallBack() {
                    @Override
                    public void success(String url) {
                        heard.add(url);
                    }

                    @Override
                    public void onFail(String message) {
                        heard.add("fail " + message);
                    }
                });
        // Waits for the first answer of either kind.
        ContentTestSupport.await(() -> !heard.isEmpty());
        // The answer doubles as the assertion message, so a failure shows its text.
        assertTrue(heard.get(0), heard.get(0).startsWith("/vod/7/"));
        return heard.get(0);
    }

    @Test
    public void aCommunityPostsVideoAndCoverGoUpAndThePostIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A plain activity is set up before the upload.
        Robolectric.buildActivity(Activity.class).setup();
        // Runs the upload service that the upload needs.
        ContentTestSupport.runUploadService();
        File video = new File(app.getCacheDir(), "post.mp4");
        try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
            // setLength makes a 1 MiB file without writing any content.
            out.setLength(1024 * 1024);
        }
        File cover = new File(app.getCacheDir(), "post-cover.jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});

        // as the post page hands in a post with a video
        UploadTask task = new UploadTask();
        // fromType 102 and type 3 describe a post with a video.
        task.setFromType(102);
        task.setType(3);
        task.setTitle("Sunset over the bay");
        task.setVideoLocalUrl(video.getPath());
        task.setImgLocalUrl(cover.getPath());
        task.setDuration(12);
        task.setDimension("640x360");
        // The size is given in KiB: 1024 for this file.
        task.setTotalSize(video.length() / 1024);
        task.setTagIds(new ArrayList<>(Arrays.asList(1)));
        UploadService uploads = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        uploads.setUploadTask(task);
        // The task is set on the service before its upload is started.
        uploads.startUploadVideo(task);
        // Waits until isUploadTask reports true, which the long-film test reads as the upload
        // having finished.
        ContentTestSupport.await(uploads::isUploadTask);

        AtomicReference<List<PageResponse>> mine = new AtomicReference<>();
        BasePageReq<Object> page = new BasePageReq<>();
        page.setCurrentPage(1);
        page.setPageSize(20);
        ((CommunityModelService) ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl")).queryUpPosts(page)
                .subscribe(new ResultHandleSubscriber<List<PageResponse>>() {
                    @Override
                    public void onSuccessHandler(List<PageResponse> data) {
                        mine.set(data);
                    }
                });
        // The first of the user's posts is taken as this one.
        PageResponse post = mine.get().get(0);
        assertEquals("Sunset over the bay", post.getPostsLess());
        // its cover is in the store where the post points, and its video plays from the server's media route
        String store = UploadCommunityUtils.INSTANCE.getUploadConfig().getEndpoint();
        // The cover's path is fetched from the endpoint, and its three bytes come back.
        try (InputStream in = new URL(store + post.getCoverImg()).openStream()) {
            assertEquals(3, in.readAllBytes().length);
        }
        // The post's m3u8 address uses the server's media route with the post id.
        assertTrue(post.getM3u8Format(), post.getM3u8Format().contains("/media/post/" + post.getId() + "/index.m3u8"));
    }

    @Test
    public void pickedLongFilmIsUploadedAndShowsUpInTheLongTabOfMyWorks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).setup();
        // the upload service that UploadServiceImpl starts and binds
        ContentTestSupport.runUploadService();

        File video = new File(app.getCacheDir(), "picked.mp4");
        try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
            // 6 MiB plus 100 bytes, so the size is not a whole number of mebibytes; the check
            // below compares the full byte count.
            out.setLength(6 * 1024 * 1024 + 100);
        }
        File cover = new File(app.getCacheDir(), "picked.jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3, 4});

        // as the upload page hands in a long film of the first category
        UploadTask task = new UploadTask();
        // canDownload 1, type 1, fromType 101 and vod type list "1" make up a downloadable long
        // film of the first category.
        task.setCanDownload(1);
        task.setImgLocalUrl(cover.getPath());
        task.setVideoLocalUrl(video.getPath());
        task.setDimension("640x360");
        task.setDuration(400);
        // The size in KiB truncates: 6291556 / 1024 gives 6144.
        task.setTotalSize(video.length() / 1024);
        task.setTitle("Evening tide");
        task.setType(1);
        task.setFromType(101);
        task.setVodTypeList("1");
        UploadService uploads = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        uploads.setUploadTask(task);
        uploads.startUploadVideo(task);

        // 30-second limit; each round idles the main looper 50 ms and sleeps 20 ms so background
        // upload work can move on.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!uploads.isUploadTask() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("the finished upload leaves no task", uploads.isUploadTask());

        AtomicReference<List<PublicVideoPage>> works = new AtomicReference<>();
        BasePageReq<Object> page = new BasePageReq<>();
        page.setCurrentPage(1);
        page.setPageSize(20);
        // Queries the user's works through WorksListModel with the app component's repository
        // manager.
        new WorksListModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()).userSnapshotWorks(page)
                .subscribe(new ResultHandleSubscriber<List<PublicVideoPage>>() {
                    @Override
                    public void onSuccessHandler(List<PublicVideoPage> data) {
                        works.set(data);
                    }
                });
        // the uploaded work (other test classes may have uploaded as this guest on the shared server)
        PublicVideoPage work = works.get().stream().filter(w -> "Evening tide".equals(w.getName())).findFirst().orElse(null);
        assertNotNull(work);
        // the whole file is in the store where the work points
        String stored = UploadTokenInfoUtils.INSTANCE.getUploadConfig().getEndpoint() + new URL(work.getPlayAddr()).getPath();
        try (InputStream in = new URL(stored).openStream()) {
            // Every byte of the picked file was stored.
            assertEquals(video.length(), in.readAllBytes().length);
        }

        // My works from the Me tab: the long tab's works under review show it, the short tab's none
        Activity myWorks = UserAccountJobsTest.next(UserAccountJobsTest.tapRow(UserAccountJobsTest.meTab().get(), R.string.user_item_works));
        // The second entry of works_status is the under-review label.
        String inReview = myWorks.getResources().getStringArray(R.array.works_status)[1];
        UserAccountJobsTest.shown(myWorks, inReview).performClick();
        UserAccountJobsTest.shown(myWorks, "Evening tide");
        // Switches to the short tab, whose under-review list shows the waiting-for-review empty
        // text.
        UserAccountJobsTest.shown(myWorks, myWorks.getString(R.string.common_svideo)).performClick();
        UserAccountJobsTest.shown(myWorks, inReview).performClick();
        UserAccountJobsTest.shown(myWorks, myWorks.getString(R.string.nodata_video_wait_audit));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNewCreatorUploadsFromTheEmptyTabOfMyWorks() throws Exception {
        // Registers a fresh account with no works, then logs in as it.
        server.store.register(0, "86", "13900000521", "secret1", ""); // uploads are for signed-in users; a new one has no works
        UserAccountJobsTest.logIn("13900000521", "secret1");
        Activity myWorks = UserAccountJobsTest.next(UserAccountJobsTest.tapRow(UserAccountJobsTest.meTab().get(), R.string.user_item_works));
        // The works list shows its empty text.
        UserAccountJobsTest.shown(myWorks, myWorks.getString(R.string.nodata_work));
        View upload = UserAccountJobsTest.shown(myWorks, myWorks.getString(R.string.svideo_upload_title));
        // The screenshot relies on the native graphics mode and the fixed screen qualifiers on
        // this test.
        AppStartTest.screenshot(myWorks, "my-works-empty");
        // Taps the upload button inside the empty view.
        ContentTestSupport.tap(upload); // the empty view covers the list only
        // The tap opens the upload tips page.
        assertEquals(UploadTipsActivity.class.getName(), shadowOf(myWorks).getNextStartedActivity().getComponent().getClassName());
    }
}
