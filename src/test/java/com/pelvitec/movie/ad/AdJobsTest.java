/*
 * Tests the ad module's services against a Server started once for the class. They load splash ads
 * and notices from it, pick ads in turn by key and show rule, and rotate the splash ad. They also
 * pop a function page's notices once and show cached notice messages over the current screen.
 * Services are looked up by ARouter path through ARouterUtils. AdLoader.getInstance() and
 * NoticeMessageCache.INSTANCE are shared, so each test seeds its own data, and the notice tests
 * clear the cache first.
 */
package com.pelvitec.movie.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.ad.app.service.ADModelServiceImpl;
import com.pelvitec.movie.ad.app.service.AdLoader;
import com.pelvitec.movie.ad.app.service.FuncPagePop;
import com.pelvitec.movie.ad.app.service.ShowSplashAd;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.ad.service.MarqueeService;
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageBizService;
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageCache;
import com.pelvitec.movie.commonservice.im.bean.NoticeInfo;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.im.mvp.ui.activity.ChatActivity;
import com.pelvitec.movie.share.mvp.ui.activity.NormalWebViewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * Ads and notices as the app loads them from the server stand-in and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // The server is started before any setUp, so AdTestSupport.initApp can already reach it.
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initApp();
    }

    @After
    public void tearDown() {
        // Runs after every test, including ones that fail.
        AdTestSupport.reset();
    }

    private static PBootADs ad(int id, int orderNum, String showRule) {
        // Only the id, order number and show rule are set; the ordering tests compare ids alone.
        PBootADs ad = new PBootADs();
        ad.setId(id);
        ad.setOrderNum(orderNum);
        ad.setShowRule(showRule);
        return ad;
    }

    @Test
    public void anAdFromTheServerShowsAndItsClickOpensItsPage() {
        // a first start: no ads kept from before
        for (String key : SessionManager.getDefault().fetchCommonKey("AD_KEY_")) {
            // fetchCommonKey lists every stored key under the prefix, and each one is cleared on
            // its own.
            SessionManager.getDefault().clearCommonKey(key);
        }
        AtomicReference<PBootADs> splash = new AtomicReference<>();
        // The transformer passes the request through unchanged. The assertion right after it reads
        // splash without waiting, so it relies on the callback having run before loadAdData
        // returns.
        new ADModelServiceImpl().loadAdData(upstream -> upstream, new NetModelCallback<PBootADs>() {
            @Override
            public void onSuccess(PBootADs data) {
                splash.set(data);
            }

            @Override
            public void onFail(String error) {
                // Throwing inside the callback makes a server failure fail the test.
                throw new AssertionError(error);
            }
        });
        assertEquals("Welcome to the movie app", splash.get().getTitle());

        ADBizService adBizService = ARouterUtils.convertServiceForUri("/ad/service/ADService");
        PBootADs ad = adBizService.fetchOrderADByKey("HOME_FLOAT");
        assertEquals("New this week", ad.getTitle());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adBizService.doAdsNavigation(activity, ad);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The ad's link points back at the local server, so the expected URL is built from the
        // server's port.
        assertEquals("http://127.0.0.1:" + server.port() + "/web/new-this-week.html", next.getStringExtra("web_url"));
    }

    @Test
    public void theMarqueeShowsTheServersTopNotice() {
        // The callback is null because the result is read from the marquee service afterwards.
        new ADModelServiceImpl().loadSelectNotice(upstream -> upstream, null);
        MarqueeService marquee = ARouterUtils.convertServiceForUri("/ad/service/MarqueeServiceImpl");
        List<SessionNotice> notices = marquee.getMarqueeData();
        assertEquals(1, notices.size());
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        marquee.setMarqueeText(notices.get(0), view);
        assertEquals("Welcome to the local server", view.getText().toString());
    }

    @Test
    public void orderedAdsTakeTurnsAndOnlyTheUsersTypeSeesThem() {
        Map<String, List<PBootADs>> map = new HashMap<>();
        map.put("BANNER_", new ArrayList<>(Arrays.asList(ad(11, 1, "0"), ad(12, 2, "0"), ad(13, 3, "1"))));
        AdLoader.getInstance().putAdData(map);
        ADBizService adBizService = ARouterUtils.convertServiceForUri("/ad/service/ADService");
        // "BANNER_7" also finds the ads of its common key "BANNER_"; the tourist does not see rule "1"
        assertEquals(11, adBizService.fetchOrderADByKey("BANNER_7").getId());
        assertEquals(12, adBizService.fetchOrderADByKey("BANNER_7").getId());
        assertEquals(11, adBizService.fetchOrderADByKey("BANNER_7").getId());
        // The refresh variant starts over from the first allowed ad.
        assertEquals(11, adBizService.fetchOrderADByKeyRefresh("BANNER_7").getId());
        // Keys without a common part that the service accepts, such as "_7" and "BANNER_x", map to
        // an empty string.
        assertEquals("", adBizService.convertCommonKey("_7"));
        assertEquals("", adBizService.convertCommonKey("BANNER_x"));
        // An unknown key gives null, not an exception.
        assertNull(adBizService.fetchOrderADByKey("NONE"));
    }

    @Test
    public void theSplashAdRotatesFromTheSecond() {
        Map<String, List<PBootADs>> map = new HashMap<>();
        map.put("START_UP", new ArrayList<>(Arrays.asList(ad(21, 1, "0"), ad(22, 2, "0"), ad(23, 3, "0"))));
        AdLoader.getInstance().putAdData(map);
        ShowSplashAd splash = new ShowSplashAd();
        // showAd returns the first ad, and showLoadAd then moves on one step per call. With three
        // ads the order is 22, 23, then back to 21.
        assertEquals(21, splash.showAd().getId());
        assertEquals(22, splash.showLoadAd().getId());
        assertEquals(23, splash.showLoadAd().getId());
        assertEquals(21, splash.showLoadAd().getId());
    }

    @Test
    public void aFunctionPagesNoticesPopOnce() {
        SessionNotice notice = new SessionNotice();
        notice.setShowPosition(5);
        FuncPagePop pop = new FuncPagePop(new ArrayList<>(Arrays.asList(notice)));
        // The first fetch with false hands out the notice for position 5, and the second finds it
        // already popped.
        assertEquals(1, pop.fetchNoticeById(5, false).size());
        assertTrue(pop.fetchNoticeById(5, false).isEmpty());
        // With true, a result still comes back for the same position after the notice has popped.
        // An unknown position gives null.
        assertNotNull(pop.fetchNoticeById(5, true));
        assertNull(pop.fetchNoticeById(6, true));
    }

    @Test
    public void aNoticeArrivingWithNoScreenOpenWaitsForTheNextScreen() {
        NoticeMessageCache.INSTANCE.clearNoticeInfo();
        NoticeInfo message = new NoticeInfo();
        // The test calls the sender "7", and the same status 1007 is used in both notice tests.
        message.setStatus(1007);
        message.setFromId("7");
        message.setContent("Back soon");
        NoticeMessageCache.INSTANCE.cacheNotice(message);
        NoticeMessageBizService service = ARouterUtils.convertServiceForUri("/ad/service/NoticeMessageBizService");
        service.showNoticeMessaging(false);
        // No activity exists yet, so nothing is shown and the message stays in the cache.
        service.popNoticeMessage();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Now that an activity is up, the same call shows the cached message in it.
        service.popNoticeMessage();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // The notice is the newest view added to the activity's window manager, so it is the last
        // entry.
        TextView content = views.get(views.size() - 1).findViewById(com.pelvitec.movie.dialog.R.id.tv_content);
        assertEquals("Back soon", content.getText().toString());
        // Closes the shown notice before the test ends.
        service.destoryNoticeMessage();
    }

    @Test
    public void aWaitingChatMessageShowsAsANoticeAndItsTapOpensTheChat() {
        // The activity is built before the message is cached, so the pop below shows the notice at
        // once.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeMessageCache.INSTANCE.clearNoticeInfo();
        NoticeInfo message = new NoticeInfo();
        message.setStatus(1007);
        message.setFromId("7");
        message.setName("Anna");
        message.setContent("See you at eight");
        NoticeMessageCache.INSTANCE.cacheNotice(message);
        NoticeMessageBizService service = ARouterUtils.convertServiceForUri("/ad/service/NoticeMessageBizService");
        service.showNoticeMessaging(false);
        service.popNoticeMessage();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        View notice = views.get(views.size() - 1);
        TextView content = notice.findViewById(com.pelvitec.movie.dialog.R.id.tv_content);
        assertEquals("See you at eight", content.getText().toString());
        // Taps the notice's root view.
        notice.performClick();
        service.destoryNoticeMessage();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The tap opens the chat with the sender, whose string id "7" arrives as the int extra 7.
        assertEquals(7, next.getIntExtra("args_chat_session_from_uid", 0));
    }
}
