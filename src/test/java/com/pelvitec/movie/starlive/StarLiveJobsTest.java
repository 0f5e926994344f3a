/*
 * Drives the live tab and the live business service, using a test server that the class starts
 * once and stops at the end, with the app initialised by AdTestSupport before each test and reset
 * after it. The dart helper sends method calls into NativeBridgePlugin the way the live room's
 * Dart side would and returns the plug-in's answer. Tests send initSDK, sdkInitialized and
 * loginResult in that order, then check the answers, the fragments shown, or which BizCallback
 * branch ran.
 */
package com.pelvitec.movie.starlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.elroro.star.live.StarLiveSDK;
import com.elroro.star.live.boost.LiveFlutterBoostFragment;
import com.elroro.star.plugins.nat.NativeBridgePlugin;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.ad.AdTestSupport;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.live.service.LiveBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.starlive.mvp.ui.activity.HomeActivity;
import com.pelvitec.movie.starlive.mvp.ui.fragment.StarLiveFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import stub.server.Server;

/**
 * The live tab: the live SDK is configured from the server and the user logged in to it, the
 * test playing the live room's Dart side on the bridge plug-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StarLiveJobsTest {
    /**
     * Shared by both tests; its port makes up the domain that the SDK's init answer must carry.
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

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initApp();
    }

    @After
    public void tearDown() {
        AdTestSupport.reset();
    }

    /** What the Dart side of the live room says to the app. */
    private static Object dart(String method, Map<String, Object> args) {
        // Holds the plug-in's answer; it stays null if notImplemented is called or if no answer
        // arrives before onMethodCall returns.
        AtomicReference<Object> reply = new AtomicReference<>();
        // The reply is read right after onMethodCall returns, so the helper only sees answers
        // given synchronously.
        NativeBridgePlugin.getInstance().onMethodCall(new MethodCall(method, args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply.set(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                // An error answer is returned as its code string in place of a result.
                reply.set(code);
            }

            @Override
            public void notImplemented() {
            }
        });
        return reply.get();
    }

    @Test
    public void theLiveTabOpensTheLiveRoomOnceTheUserIsLoggedIn() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the main-thread work that has been posted, such as fragment transactions, before
        // the fragment list is read.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof StarLiveFragment);
        // the SDK got the server's live config
        Map<?, ?> init = (Map<?, ?>) dart("initSDK", null);
        assertEquals("1001", init.get("merchant"));
        assertEquals("http://127.0.0.1:" + server.port(), init.get("domain"));

        // The SDK reports that it is ready before the login result arrives, the same order the
        // refused-login test uses.
        dart("sdkInitialized", null);
        Map<String, Object> login = new HashMap<>();
        login.put("success", true);
        login.put("msg", "");
        // A successful login with an empty message.
        dart("loginResult", login);
        // Lets the live tab add the live room's fragment before the search below.
        ShadowLooper.idleMainLooper();
        boolean shown = false;
        // in the live tab, which holds it
        for (Fragment f : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // The |= keeps shown true once any child matches.
            shown |= f instanceof LiveFlutterBoostFragment;
        }
        assertTrue(shown);
    }

    @Test
    public void aRefusedLoginReachesTheCaller() {
        LiveBizService live = ARouterUtils.convertServiceForUri("/live/service/LiveBizServiceImpl");
        AtomicReference<String> result = new AtomicReference<>();
        // Records which branch ran; result stays null if neither runs before the assertion.
        live.initSDK(new BizCallback<Object>() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onError() {
                result.set("refused");
            }
        });
        dart("sdkInitialized", null);
        Map<String, Object> login = new HashMap<>();
        login.put("success", false);
        login.put("msg", "token");
        // Login refused with message "token".
        dart("loginResult", login);
        // Asserted straight after loginResult without idling the looper, so the refusal reaches
        // the initSDK caller synchronously.
        assertEquals("refused", result.get());
    }
}
