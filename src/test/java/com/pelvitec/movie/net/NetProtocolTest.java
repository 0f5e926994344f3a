/*
 * Checks the app's network service against a local test server that is started once for the class.
 * Each test first runs startup so the session holds a fresh token. It then calls getUserInfo,
 * retryToken or queryApiAddr and checks what reaches the callbacks and SessionManager. The
 * process-wide session token is the shared state: tests rewrite it directly to steer the server's
 * answers, so every test begins with a new startup. Results are written into AtomicReferences and
 * read as soon as each call returns, so the test counts on the callbacks having run by then; only
 * waitFor allows for work that finishes later.
 */
package com.pelvitec.movie.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;
import com.pelvitec.movie.net.global.CheckStartupManager;
import com.pelvitec.movie.net.global.CheckTokenManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import stub.server.Server;

/**
 * The network layer against the server stand-in: the request and reply wrapping (encrypted bodies,
 * headers) decoded into the beans, and the paths of an expired token, a dropped session and a
 * refused refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class NetProtocolTest {

    /**
     * Set before the first test and stopped after the last; the domain test also reads its port to
     * build the address it expects.
     */
    private static Server server;

    /** A call that needs a session. */
    interface UserApi {
        /**
         * Retrofit builds this interface through the app component's repository manager, so each
         * call goes through the app's own request and reply handling; the server answers this path
         * fully only when the session token is accepted.
         */
        @POST("/api/app/member/user/getUserInfo")
        Observable<BaseRep<Map<String, Object>>> getUserInfo(@Body BaseReq<Object> req);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any setUp, so the startup call in setUp already has a server to reach.
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stopServer() {
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        // A fresh startup before every test undoes the token edits an earlier test made (unknown,
        // expired or empty refresh tokens).
        startup();
    }

    private static void startup() {
        // Ends up as "ok <flag>" or "fail <error>"; it stays null if neither callback has run by
        // the time startup returns, and the assertion below then fails.
        AtomicReference<String> result = new AtomicReference<>();
        // The identity transformer leaves the observable as it is, so the test adds no thread
        // switch of its own.
        new NetModelServiceImpl().startup(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean tobeVerified) {
                result.set("ok " + tobeVerified);
            }

            @Override
            public void onFail(String error) {
                result.set("fail " + error);
            }
        });
        // Startup must succeed and report false for its flag; any failure text shows up in the
        // assertion message.
        assertEquals("ok false", result.get());
    }

    private static String accessToken() {
        // The token stored by the last startup or renewal; tests compare it before and after a
        // call to see whether the session was replaced.
        return SessionManager.getDefault().getSessionToken().getAccessToken();
    }

    /** Subscribes on this thread; answers the code, "0000" for success. */
    private static String getUserInfo() {
        // Stays null if neither handler runs before subscribe returns, and the test's comparison
        // then fails.
        AtomicReference<String> code = new AtomicReference<>();
        UserApi api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserApi.class);
        api.getUserInfo(new BaseReq<>()).subscribe(new ResultHandleSubscriber<Map<String, Object>>() {
            @Override
            public void onSuccessHandler(Map<String, Object> user) {
                // A success counts as "0000" only if the body holds a userDetail key, so an empty
                // successful body still fails the check.
                code.set(user.containsKey("userDetail") ? "0000" : "no user");
            }

            @Override
            public void onErrorHandlerCode(String errorCode) {
                // The error code exactly as the subscriber passes it on, compared as a string by
                // the callers.
                code.set(errorCode);
            }
        });
        return code.get();
    }

    /**
     * Polls every 50 ms for at most 10 seconds and returns either way. A timeout is not an error
     * here; the assertion that follows is what fails.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (!done.getAsBoolean() && System.currentTimeMillis() - start < 10_000) {
            Thread.sleep(50);
        }
    }

    @Test
    public void startupAnswerIsDecodedIntoTheSession() {
        // Startup must have stored a non-empty access token, and ServiceTransfer must hold the
        // package code "stub" taken from the reply.
        assertTrue(accessToken().length() > 0);
        assertEquals("stub", com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer.getInstance().getPackageCode());
        assertEquals("0000", getUserInfo());
    }

    @Test
    public void expiredTokenIsRenewedWithTheRefreshToken() throws Exception {
        // Kept so it can be written back after the renewal, to make the next call use a token the
        // server no longer accepts.
        String expired = accessToken();
        AtomicReference<Boolean> renewed = new AtomicReference<>();
        // Only onSuccess is overridden; a failure leaves renewed null and fails the check below.
        new NetModelServiceImpl().retryToken(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                renewed.set(ok);
            }
        });
        // The renewal must report TRUE by the time retryToken returns.
        assertEquals(Boolean.TRUE, renewed.get());
        // the session goes on with the old access token, which the renewal made expire
        SessionToken token = SessionManager.getDefault().getSessionToken();
        // The renewed token, kept to check that the later renewal replaced this one too.
        String fresh = token.getAccessToken();
        token.setAccessToken(expired);
        SessionManager.getDefault().setSessionToken(token);

        // With the old token the call answers "1302". The test then waits until the token manager
        // reports an update and the stored token has changed.
        assertEquals("1302", getUserInfo());
        waitFor(() -> CheckTokenManager.getInstance().isNowUpdateToken() && !expired.equals(accessToken()));
        assertNotEquals(expired, accessToken());
        // The token after that second renewal differs from both the expired one and the first
        // renewed one.
        assertNotEquals(fresh, accessToken());
        assertEquals("0000", getUserInfo());
    }

    @Test
    public void droppedSessionStartsUpAgain() {
        String old = accessToken();
        SessionToken token = SessionManager.getDefault().getSessionToken();
        // A token the server does not know, written into the session before the next call.
        token.setAccessToken("unknown-token");
        SessionManager.getDefault().setSessionToken(token);

        // The server answers "1304" for it. By the time the call returns, the startup manager has
        // started up again and a new token is stored, so the next call succeeds.
        assertEquals("1304", getUserInfo());
        assertTrue(CheckStartupManager.getInstance().isNowStartup());
        assertNotEquals(old, accessToken());
        assertEquals("0000", getUserInfo());
    }

    @Test
    public void domainListComesWithoutABody() {
        AtomicReference<Object> answer = new AtomicReference<>();
        // queryApiAddr is called directly, with the same identity transformer as the other calls.
        new NetModelServiceImpl().queryApiAddr(upstream -> upstream, new NetModelCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                answer.set(data);
            }
        });
        // The data passed on is the empty string, and the online domain list holds exactly one
        // entry: the server's local address with its port.
        assertEquals("", answer.get());
        assertEquals(java.util.Collections.singletonList("http://127.0.0.1:" + server.port()),
                com.pelvitec.movie.commonservice.net.checkdomain.AutoCheckDomain.getInstance().getDomainOnline());
    }

    @Test
    public void refusedRefreshReachesTheCaller() {
        SessionToken token = SessionManager.getDefault().getSessionToken();
        // A refresh token the server does not know, so the renewal request is refused.
        token.setRefreshToken("unknown-refresh-token");
        SessionManager.getDefault().setSessionToken(token);
        AtomicReference<String> failure = new AtomicReference<>();
        // Only onFail is overridden here, so the error code is all this test records.
        new NetModelServiceImpl().retryToken(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onFail(String error) {
                failure.set(error);
            }
        });
        // The refused renewal reaches the caller's onFail with "0208" by the time retryToken
        // returns.
        assertEquals("0208", failure.get());
    }

    @Test
    public void aRefreshWithoutARefreshTokenStartsUpAndRenewsWithTheNewOne() throws Exception {
        SessionToken token = SessionManager.getDefault().getSessionToken();
        // With an empty refresh token, retryToken cannot renew directly. The test expects it to
        // start up first and then renew with the new token.
        token.setRefreshToken("");
        SessionManager.getDefault().setSessionToken(token);
        AtomicReference<String> result = new AtomicReference<>();
        new NetModelServiceImpl().retryToken(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                result.set("ok " + ok);
            }

            @Override
            public void onFail(String error) {
                result.set(error);
            }
        });
        // The renewal after the startup may finish later, so the result is polled for up to 10
        // seconds before the check.
        waitFor(() -> result.get() != null);
        assertEquals("ok true", result.get());
    }
}
