package com.pelvitec.movie.lvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadAppServiceRequest;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.app.service.LVideoModelServiceImpl;
import com.pelvitec.movie.lvideo.mvp.model.entity.QReviewVideo;
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReportActivity;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonres.widget.dialog.LoginDialog;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.lvideo.mvp.ui.activity.LVHotTopActivity;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.HotTopListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableTransformer;
import stub.server.Server;

/**
 * The short and long video module's jobs through its own service (found by its route, as the
 * pages find it) and screens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContentTestSupport.ContentApp.class)
public class LVideoJobsTest {
    private static final ObservableTransformer SAME = upstream -> upstream;
    private static Server server;
    private LVideoModelService service;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        service = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
    }

    /** Answers "ok" or "fail <reason>". */
    private static <T> NetModelCallback<T> into(AtomicReference<String> result, AtomicReference<T> data) {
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

    private static AddressInfoq address(int vodId) {
        AddressInfoq q = new AddressInfoq();
        q.setVodId(vodId);
        return q;
    }

    @Test
    public void aLikedVideoPlaysAsLiked() {
        AtomicReference<String> result = new AtomicReference<>();
        service.likeVideo(SAME, 4, true, into(result, null));
        assertEquals("ok", result.get());

        AtomicReference<LVideoAddr> addr = new AtomicReference<>();
        service.getPlayAddr(SAME, address(4), into(result, addr));
        assertEquals("ok", result.get());
        assertTrue(addr.get().isLike());
        assertEquals("http://127.0.0.1:" + server.port() + "/media/4/index.m3u8", addr.get().getPlayAddr());
    }

    @Test
    public void aVisitorIsAskedToLogInBeforeFollowing() {
        Robolectric.buildActivity(ReportActivity.class).setup();
        AtomicReference<String> result = new AtomicReference<>();
        service.subscribeUpUser(SAME, into(result, null), 10001);
        assertNull(result.get());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void theHotListFillsFromTheServer() throws Exception {
        LVHotTopActivity activity = Robolectric.buildActivity(LVHotTopActivity.class, new Intent()).setup().get();
        AtomicReference<HotTopListFragment> first = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Object f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof HotTopListFragment) first.compareAndSet(null, (HotTopListFragment) f);
            }
            return first.get() != null;
        });
        HotTopListFragment list = first.get();
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(list)).getAdapter();
        ContentTestSupport.await(() -> !adapter.getData().isEmpty());
        for (Object o : adapter.getData()) assertTrue(((LVideoPage) o).getShowState() != 0);
    }

    @Test
    public void aReviewedPaidUploadCannotBeBoughtHere() {
        UploadAppServiceRequest upload = new UploadAppServiceRequest();
        upload.setTitle("Paid sunset");
        upload.setPlayAddr("/media/3/index.m3u8");
        upload.setDuration(8);
        upload.setPrice(500);
        AtomicReference<String> result = new AtomicReference<>();
        service.uploadVideo(SAME, into(result, null), upload);
        assertEquals("ok", result.get());

        // The review calls are the service's own, as the review page reaches them.
        LVideoModelServiceImpl reviews = (LVideoModelServiceImpl) service;
        AtomicReference<LVideoPage> waiting = new AtomicReference<>();
        reviews.getReviewVideo(SAME, into(result, waiting));
        assertNotNull(waiting.get());
        QReviewVideo verdict = new QReviewVideo();
        verdict.setVid(waiting.get().getId());
        verdict.setPass(true);
        reviews.reviewVideo(SAME, verdict, into(result, null));
        assertEquals("ok", result.get());

        // The purchase is answered unpaid: no success, and the video stays closed.
        result.set(null);
        service.buyVideo(SAME, address(waiting.get().getId()), into(result, null));
        assertFalse("ok".equals(result.get()));
        service.getPlayAddr(SAME, address(waiting.get().getId()), into(result, null));
        assertFalse("ok".equals(result.get()));
    }

    @Test
    public void aReportWithoutAReasonAsksForOne() {
        Intent intent = new Intent();
        intent.putExtra("video_id", 3);
        intent.putExtra("is_video", true);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.svideo_select_item), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithAReasonIsSentAndTheScreenCloses() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("video_id", 3);
        intent.putExtra("is_video", true);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().visible().get();
        RecyclerView reasons = activity.findViewById(R.id.rv_content_problem);
        ContentTestSupport.await(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).findViewById(R.id.tv_feed_back_kind).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        ContentTestSupport.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.success_commit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoIsDownloadedIntoTheAlbum() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        Activity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<LVideoAddr> addr = new AtomicReference<>();
        service.getPlayAddr(SAME, address(4), into(result, addr));
        assertEquals("ok", result.get());

        // the share panel's "save to album": the download popup runs the module's download service
        PopupWindowService popups = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        AtomicReference<String> saved = new AtomicReference<>();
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
        assertTrue(saved.get(), new File(saved.get()).length() > 0);
        assertEquals(activity.getString(R.string.success_download_finish), ShadowToast.getTextOfLatestToast());
    }
}
