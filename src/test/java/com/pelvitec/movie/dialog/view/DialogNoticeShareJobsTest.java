/*
 * Runs the dialog module's notice and share pop-ups inside bare Robolectric activities and checks
 * what each control does. Each test starts a pop-up through a PopupWindowServiceImpl method or the
 * share-post service resolved from an ARouter route. It then finds the resulting view in the
 * activity's decor view with DialogInputJobsTest.find, taps it, and checks what reached the
 * caller. The outcomes are read from three places: callbacks collected into lists, EventBus events
 * caught by a registered MainScreen, and the started activities and toasts that Robolectric's
 * shadows record. The content server is started once for the class, and initApp runs before every
 * test.
 */
package com.pelvitec.movie.dialog.view;

import static com.pelvitec.movie.dialog.view.DialogInputJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.lvideo.service.OnLVideoShareCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.SharePostService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.dialog.R;
import com.pelvitec.movie.dialog.app.service.PopupWindowServiceImpl;
import com.pelvitec.movie.share.mvp.ui.activity.NormalWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Notices and the share sheets, shown through dialog's PopupWindowServiceImpl as their callers
 * (the notice queue, the community list's marquee, the video pages) show them.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogNoticeShareJobsTest {

    /**
     * Runs once before any test in the class, so every pop-up that calls the server finds it
     * already started.
     */
    @BeforeClass
    public static void start() throws Exception {
        ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, after start(), so each test's service calls and route lookups
        // work on a freshly initialised app.
        ContentTestSupport.initApp();
    }

    /** Takes the notice buttons' ads as the main screen does. */
    public static class MainScreen {
        /**
         * Holds each posted ad in arrival order; the tests assert its size, so a second posting of
         * the same ad would show up as an extra entry.
         */
        final List<PBootADs> opened = new ArrayList<>();

        /**
         * Only events posted under this exact tag reach open(); an ad posted without the tag or
         * under another tag is never added.
         */
        @Subscriber(tag = "click_boot_ads")
        public void open(PBootADs ad) {
            opened.add(ad);
        }
    }

    /**
     * The buttons JSON has two entries, a targetType 1 entry titled "Live now" and a targetType 2
     * entry with a web URL. With live off, only the second survives: it takes button one and
     * button two is GONE. Clicking it posts that entry as a PBootADs, runs the next-notice
     * callback once and removes the notice.
     */
    @Test
    public void aTextNoticeDropsItsLiveButtonWhileLiveIsOffAndItsOtherButtonOpensItsTargetAndGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        MainScreen main = new MainScreen();
        // Registered before the notice is shown so that the click's event is caught, and
        // unregistered in the finally block so that later tests' posts never reach this
        // MainScreen.
        EventBus.getDefault().register(main);
        List<String> next = new ArrayList<>();
        try {
            new PopupWindowServiceImpl().homeNoticePop(activity, "<p>The weekend offer</p>", false, false,
                    "[{\"title\":\"Live now\",\"targetType\":1,\"targetValue\":\"31\"},"
                            + "{\"title\":\"See the offer\",\"targetType\":2,\"targetValue\":\"http://127.0.0.1/web/offer.html\"}]",
                    () -> next.add("next notice"));
            HomeNoticePopView notice = find(decor, HomeNoticePopView.class);
            TextView one = notice.findViewById(R.id.rtv_notice_btn_one);
            assertEquals("See the offer", one.getText().toString());
            assertEquals(View.GONE, notice.findViewById(R.id.rtv_notice_btn_two).getVisibility());

            one.performClick();
            assertEquals(1, main.opened.size());
            assertEquals("http://127.0.0.1/web/offer.html", main.opened.get(0).getTargetValue());
            assertEquals(2, main.opened.get(0).getTargetType());
            // The callback ran exactly once, so the notice queue moves on to its next item after a
            // button is used.
            assertEquals(List.of("next notice"), next);
            assertNull(find(decor, HomeNoticePopView.class));
        } finally {
            EventBus.getDefault().unregister(main);
        }
    }

    /**
     * The community notice loads its URL into a WebView and hands any link the page follows to
     * NormalWebViewActivity. It then runs its close callback and removes itself.
     */
    @Test
    public void aCommunityNoticesLinkOpensItsPageAndClosesTheNotice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        List<String> closed = new ArrayList<>();
        new PopupWindowServiceImpl().communityNoticePop(activity, "http://127.0.0.1/web/rules.html", () -> closed.add("closed"));
        CommunityNoticePopView notice = find(decor, CommunityNoticePopView.class);
        WebView page = notice.findViewById(R.id.wv_notice);
        assertEquals("http://127.0.0.1/web/rules.html", shadowOf(page).getLastLoadedUrl());

        // Robolectric's shadow WebView loads nothing, so a tapped link is reproduced by calling
        // the installed client's shouldOverrideUrlLoading directly.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/web/event.html");
        // The new activity is started from the application context and recorded on its shadow;
        // getNextStartedActivity also removes it from the queue.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/web/event.html", opened.getStringExtra("web_url"));
        assertEquals(List.of("closed"), closed);
        assertNull(find(decor, CommunityNoticePopView.class));
    }

    /**
     * The user opened by initApp has not paid, so asking to share a film to the community shows
     * the centred SVIP offer instead of the SharePostView.
     */
    @Test
    public void sharingAFilmToTheCommunityIsOfferedTheSvipFirstWhileUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        SharePostService share = ARouterUtils.convertServiceForUri("/lvideo/service/SharePostServiceImpl");
        share.sharePost(3, 1, "A night in the city");
        assertNull(find(decor, SharePostView.class));
        CenterPopupDialog offer = find(decor, CenterPopupDialog.class);
        assertEquals(activity.getString(R.string.dialog_recommend_svip_title),
                ((TextView) offer.findViewById(R.id.text_content)).getText().toString());
    }

    /**
     * One sheet, shown four times with different inputs. Code "3125" shows the VIP offer and keeps
     * the sheet open. Code "3123" shows a toast and asks for nothing. A bought address with an
     * empty code asks for the video purchase and then closes. The copy row hands back and closes.
     */
    @Test
    public void theFilmShareSheetAnswersEachDownloadCodeAndHandsCopyBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        List<String> asked = new ArrayList<>();
        // Each callback appends its own label, so the list records both which callbacks ran and in
        // what order.
        OnLVideoShareCallBack caller = new OnLVideoShareCallBack() {
            public void copyCallBack() { asked.add("copy"); }
            public void reportCallBack() { asked.add("report"); }
            public void buyVideoCallBack() { asked.add("buy video"); }
            public void buyVipCallBack() { asked.add("buy vip"); }
            public void downCallBack(boolean useThridApp) { asked.add("down " + useThridApp); }
            public void showChangeUserLine() { asked.add("line"); }
            public void showPost() { asked.add("post"); }
        };
        LVideoPage film = new LVideoPage();
        film.setId(3);
        film.setCanDownload(1);
        PopupWindowServiceImpl service = new PopupWindowServiceImpl();

        // the server's "VIP only" answer: the VIP offer, the sheet stays
        service.lVideoShare(activity, film, null, -1, "city", "3125", caller);
        LVideoShareView sheet = find(decor, LVideoShareView.class);
        sheet.findViewById(R.id.ll_down_app).performClick();
        assertEquals(List.of("buy vip"), asked);
        // "no copyright": its message, nothing asked
        sheet.dismiss();
        service.lVideoShare(activity, film, null, -1, "city", "3123", caller);
        find(decor, LVideoShareView.class).findViewById(R.id.ll_down_album).performClick();
        assertEquals(activity.getString(R.string.dialog_download_copyright), ShadowToast.getTextOfLatestToast());
        assertEquals(1, asked.size());
        find(decor, LVideoShareView.class).dismiss();

        // a paid film not bought: the purchase first; the copy row hands back and closes
        LVideoAddr address = new LVideoAddr();
        address.setBuy(true);
        address.setPlayAddr("/v/3.m3u8");
        // Moves Robolectric's system clock 2 seconds ahead, so this show comes 2 seconds after the
        // previous tap; the same step precedes the last show.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        service.lVideoShare(activity, film, address, -1, "city", "", caller);
        find(decor, LVideoShareView.class).findViewById(R.id.ll_down_app).performClick();
        // Index 1 because "buy vip" is already at index 0. Unlike the VIP case, the sheet is gone
        // after this callback.
        assertEquals("buy video", asked.get(1));
        assertNull(find(decor, LVideoShareView.class));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        service.lVideoShare(activity, film, address, -1, "city", "", caller);
        LVideoShareView last = find(decor, LVideoShareView.class);
        assertNotNull(last);
        // The copy row ends the list at index 2 and, like the purchase, closes the sheet.
        last.findViewById(R.id.ll_copy).performClick();
        assertEquals("copy", asked.get(2));
        assertNull(find(decor, LVideoShareView.class));
    }
}
