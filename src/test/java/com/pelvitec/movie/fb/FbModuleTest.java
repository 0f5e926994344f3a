/*
 * Checks the app's glue to the feedback SDK. FBBizService, resolved through ARouter, starts the
 * SDK's FeedBackActivity, and the fragment route yields a FeedBackFragment.
 * FBOrderDataRefreshLoader answers asynchronously, so the test pumps the main looper until its
 * callback fires. FBMessageLoader turns received replies into NoticeInfo entries in
 * NoticeMessageCache, and a second reply right after the first adds none. The class starts its own
 * server before its tests and stops it after them, and each test gets a newly initialised app and
 * host activity.
 */
package com.pelvitec.movie.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dramenia.lib.core.NetCallback;
import com.dramenia.lib.feedback.bean.FeedBackOrderInfo;
import com.dramenia.lib.mvp.ui.activity.FeedBackActivity;
import com.dramenia.lib.mvp.ui.fragment.FeedBackFragment;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageCache;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.fb.FBBizService;
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageInfo;
import com.pelvitec.movie.commonservice.im.bean.NoticeInfo;
import com.pelvitec.movie.fb.sdkimpl.loader.FBMessageLoader;
import com.pelvitec.movie.fb.sdkimpl.loader.FBOrderDataRefreshLoader;

import org.junit.AfterClass;
import org.simple.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * The app's side of the feedback SDK: its feedback entry opens the SDK's pages, a support reply
 * becomes a notice (at most one every 30 seconds), and the SDK's order lists come from the app's
 * services.
 */
@RunWith(RobolectricTestRunner.class)
public class FbModuleTest {

    /**
     * Owned by this class: created in start() and handed back to ContentTestSupport in stop().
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

    private Activity host;

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        // A fresh host per test. It starts the feedback activity and supplies the string resource
        // used in the notice text.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theFeedbackEntryOpensTheSdksPagesAndItsOrderListsComeFromTheApp() throws Exception {
        // navigation() returns Object, so the route's result is cast to the service interface.
        FBBizService fb = (FBBizService) ARouter.getInstance().build("/fb/service/FBBizServiceImpl").navigation();
        fb.startFeedBackActivity(host);
        // The activity is started from host, so it is recorded on host's shadow and not on the
        // application's.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(ARouter.getInstance().build("/fb/service/FeedBackHFragment").navigation() instanceof FeedBackFragment);

        // the game exchange orders (key 90001) as the game service gives them: this user has none
        AtomicReference<List<FeedBackOrderInfo>> orders = new AtomicReference<>();
        // The loader answers on another thread; onFail is left empty, so only a success ends the
        // wait below.
        new FBOrderDataRefreshLoader().refreshData("90001", new NetCallback<List<FeedBackOrderInfo>>() {
            @Override
            public void onSuccess(List<FeedBackOrderInfo> data) {
                orders.set(data);
            }

            @Override
            public void onFail(String message) {
            }
        });
        // Polls at most 300 times; each pass moves the main looper 50 ms and sleeps 10 ms of real
        // time, so the wait gives up after about 3 s real and 15 s looper time. If nothing
        // arrives, orders stays null and the next line fails with a NullPointerException.
        for (int i = 0; i < 300 && orders.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(0, orders.get().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSupportReplyBecomesANoticeAtMostOnceEveryThirtySeconds() throws Exception {
        // pages left open by earlier tests still listen on "notice_message" and would take the notice to show it
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("subscriptions");
        field.setAccessible(true);
        List<Object> listeners = (List<Object>) field.get(EventBus.getDefault());
        // The list is copied before clear() because the field holds the bus's live list; the
        // finally block puts every saved listener back even when an assertion fails.
        List<Object> saved = new java.util.ArrayList<>(listeners);
        listeners.clear();
        try {
            receiveTwoReplies();
        } finally {
            listeners.addAll(saved);
        }
    }

    /**
     * Both the value stored under fb_key_work_message_time and the notice cache are reset first,
     * so the assertions see only this test's replies.
     */
    private void receiveTwoReplies() {
        SessionManager.getDefault().putCommonCache("fb_key_work_message_time", 0L);
        NoticeMessageCache.INSTANCE.clearNoticeInfo();
        FeedBackReceiveMessageInfo reply = new FeedBackReceiveMessageInfo();
        reply.setWorkCode("W100001");
        reply.setImgPath("img/1.png");
        FBMessageLoader loader = new FBMessageLoader();
        // The reply has an image path and no content, so the notice's text becomes the common_pic
        // string wrapped in square brackets.
        loader.receiveMessage(reply);
        List<NoticeInfo> notices = NoticeMessageCache.INSTANCE.getNoticeInfo();
        assertEquals(1, notices.size());
        assertEquals("[" + host.getString(R.string.common_pic) + "]", notices.get(0).getContent());
        assertEquals("W100001", notices.get(0).getWorkCode());
        assertEquals(1004, notices.get(0).getStatus());

        // The second reply has the same work code and new content and arrives without the clock
        // moving; the cache still holds one notice.
        reply.setContent("a second answer");
        loader.receiveMessage(reply);
        assertEquals(1, NoticeMessageCache.INSTANCE.getNoticeInfo().size());
    }
}
