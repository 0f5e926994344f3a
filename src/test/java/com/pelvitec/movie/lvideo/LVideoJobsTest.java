package com.pelvitec.movie.lvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadAppServiceRequest;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.app.service.LVideoModelServiceImpl;
import com.pelvitec.movie.lvideo.mvp.model.entity.QReviewVideo;
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReportActivity;
import com.pelvitec.movie.player.PlayerTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableTransformer;
import stub.server.Server;

/**
 * The short and long video module's jobs through its own service (found by its route, as the
 * pages find it) and screens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestSupport.PlayerApp.class)
public class LVideoJobsTest {
    private static final ObservableTransformer SAME = upstream -> upstream;
    private static Server server;
    private LVideoModelService service;

    @BeforeClass
    public static void start() throws Exception {
        server = PlayerTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        PlayerTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        PlayerTestSupport.initApp();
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
    public void followingAnUploaderCountsInTheUserStats() {
        AtomicReference<String> result = new AtomicReference<>();
        service.subscribeUpUser(SAME, into(result, null), 10001);
        assertEquals("ok", result.get());

        AtomicReference<UpUserStat> stat = new AtomicReference<>();
        service.upUserStat(SAME, into(result, stat));
        assertEquals("ok", result.get());
        assertEquals(1, stat.get().getFollowerCount());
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
}
