/*
 * Robolectric tests of the web page screens, the share link and its QR picture, and the pay help
 * page. This class starts its own server in start() and stops it in stop(), and every URL is built
 * from that server's port. AdTestSupport initialises the app before each test and resets it after.
 * Activities are built directly with Robolectric, their fragments are found by scanning the
 * fragment manager, and posted work is run by idling the main looper.
 */
package com.pelvitec.movie.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.ad.AdTestSupport;
import com.pelvitec.movie.commonres.widget.PMWebview;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.share.service.ShareBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.share.mvp.ui.activity.NormalWebViewActivity;
import com.pelvitec.movie.share.mvp.ui.activity.PayHelperActivity;
import com.pelvitec.movie.share.mvp.presenter.ShareWebviewPresenter;
import com.pelvitec.movie.share.mvp.ui.activity.ShareWebViewActivity;
import com.pelvitec.movie.share.mvp.ui.fragment.BaseWebViewFragment;
import com.pelvitec.movie.share.mvp.ui.fragment.ShareWebviewFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * The app's web pages and share links, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    /**
     * This class's own server, started in start() and stopped in stop().
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        // Stops the server once all tests in the class have run.
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initApp();
    }

    @After
    public void tearDown() {
        // Resets AdTestSupport after each test.
        AdTestSupport.reset();
    }

    @Test
    public void aPageOfTheServerLoadsInTheWebPage() {
        String url = "http://127.0.0.1:" + server.port() + "/web/welcome.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity.class)
                .putExtra("web_url", url);
        NormalWebViewActivity activity = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();
        // Runs the work posted to the main looper, so the fragment is added and has asked its web
        // view to load the address.
        ShadowLooper.idleMainLooper();
        BaseWebViewFragment fragment = null;
        // If several fragments match, the last one wins. If none matches, fragment stays null and
        // the next line throws NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseWebViewFragment) fragment = (BaseWebViewFragment) f;
        }
        PMWebview webview = fragment.getWebview();
        // The Robolectric shadow records the last address given to loadUrl, and the check compares
        // against that record.
        assertEquals(url, shadowOf(webview).getLastLoadedUrl());
        // a game page's floating menu is hidden on an ordinary page
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.liquid_view).getVisibility());
    }

    @Test
    public void theSharePageSharesThePromotionLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareWebViewActivity.class)
                .putExtra("web_url", "http://127.0.0.1:" + server.port() + "/web/share.html");
        ShareWebViewActivity activity = Robolectric.buildActivity(ShareWebViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ShareWebviewFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareWebviewFragment) fragment = (ShareWebviewFragment) f;
        }
        // Reads the non-public mPresenter field declared on BaseFragment. setAccessible(true) is
        // what allows reflection to read it.
        java.lang.reflect.Field field = com.jess.arms.base.BaseFragment.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        ShareWebviewPresenter presenter = (ShareWebviewPresenter) field.get(fragment);
        // the page loaded: a tourist gets neither the promotion nor the buy bar
        fragment.showData();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.rl_bottom).getVisibility());
        // Clicking the right title opens a dialog, and idling the looper lets that dialog show.
        presenter.onRightTitleClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theShareLinkIsTheUsersLinkOnTheServer() {
        ShareBizService share = ARouterUtils.convertServiceForUri("/share/service/ShareBizServiceImpl");
        AtomicReference<String> link = new AtomicReference<>();
        // The assertion follows straight after the call, so it holds only if onSuccess has run by
        // the time fetchShareAdr returns. If link is still null, startsWith throws
        // NullPointerException.
        share.fetchShareAdr(new BizCallback<String>() {
            @Override
            public void onSuccess(String data) {
                link.set(data);
            }
        });
        // The share link must start with this server's address followed by "/s/".
        assertTrue(link.get(), link.get().startsWith("http://127.0.0.1:" + server.port() + "/s/"));

        AtomicReference<String> picture = new AtomicReference<>();
        share.generateQrcodeImg(new BizCallback<String>() {
            @Override
            public void onSuccess(String data) {
                picture.set(data);
            }
        });
        // File.length() is 0 for a missing file, so this requires the picture file to exist and be
        // non-empty.
        assertTrue(new java.io.File(picture.get()).length() > 0);
    }

    @Test
    public void thePayHelpPageShowsItsTextAndItsLinkOpens() {
        // "DATA" carries the help text, "title" the page title and "web_url" the link's address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayHelperActivity.class)
                .putExtra("DATA", "Send USDT to the address below")
                .putExtra("title", "USDT help")
                .putExtra("web_url", "http://127.0.0.1:" + server.port() + "/web/usdt.html");
        PayHelperActivity activity = Robolectric.buildActivity(PayHelperActivity.class, intent).setup().get();
        assertEquals("Send USDT to the address below",
                ((TextView) activity.findViewById(R.id.tv_pay_helper_content)).getText().toString());
        View link = activity.findViewById(R.id.tv_pay_helper_link);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        // Clicking the link must start an activity whose intent uses ACTION_VIEW.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
    }
}
