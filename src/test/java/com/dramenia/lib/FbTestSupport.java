package com.dramenia.lib;

import static org.junit.Assert.fail;

import android.app.Application;

import com.dramenia.FBSdk;
import com.dramenia.lib.comm.BizCallback;
import com.dramenia.lib.core.CommonFeedback;
import com.dramenia.lib.core.NetCallback;
import com.dramenia.lib.data.FBSession;
import com.dramenia.lib.data.comm.FBUser;
import com.dramenia.lib.net.entity.biz.request.ClientInfo;
import com.dramenia.lib.net.entity.biz.response.Client;
import com.dramenia.lib.socket.SocketService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.Server;

/** Starts the server stand-in once, points the SDK at it and registers a host user, as the host app does. */
final class FbTestSupport {
    static final int USER_ID = 7;
    private static Server server;
    static int tokenExpired;

    private FbTestSupport() {
    }

    /** The host app's side: its user, and the token-expired call it answers by registering again. */
    static final class Host implements CommonFeedback {
        @Override
        public FBUser synFUser() {
            FBUser user = new FBUser();
            user.setUserId(USER_ID);
            user.setUname("tester");
            return user;
        }

        @Override
        public void tokenExpired() {
            tokenExpired++;
        }

        @Override
        public void fetchLogPath(BizCallback<String> callback) {
            callback.onError();
        }

        @Override
        public void notifyMsgCount(int unreadMsgCount) {
        }

        @Override
        public void otherInit() {
        }
    }

    static void startAndRegister() throws Exception {
        if (server == null) server = Server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        FBSdk.init(app, Collections.singletonList("http://127.0.0.1:" + server.port() + "/"));
        FBSdk.INSTANCE.setCommonFeedback(new Host());
        // the SDK on its own: a test run before may have handed it a host app's loaders
        for (String name : new String[]{"mOrderDataLoader", "mOrderListDataLoader", "mFeedbackShowLoader", "mFbMessageCallback"}) {
            java.lang.reflect.Field f = FBSdk.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(FBSdk.INSTANCE, null);
        }
        ClientInfo info = new ClientInfo();
        info.setUserId(USER_ID);
        info.setUuid("device-7");
        String[] token = {null};
        FBSdk.startFB(info, new NetCallback<Client>() {
            @Override
            public void onSuccess(Client data) {
                token[0] = data.getToken();
            }

            @Override
            public void onFail(String message) {
                fail("register failed: " + message);
            }
        });
        waitUntil(() -> token[0] != null && SocketService.INSTANCE.isConnected());
        // each test starts with no open order, whichever ran before it
        for (JsonElement order : call("queryFeedbackHistory", null).getAsJsonArray("data")) {
            if (order.getAsJsonObject().get("workStatus").getAsInt() != 4) {
                JsonObject close = new JsonObject();
                close.add("workCode", order.getAsJsonObject().get("workCode"));
                call("closeOrder", close);
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** A plain JSON call of the feedback service with the SDK's client token; answers the BaseRep. */
    static JsonObject call(String name, JsonElement data) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("token", FBSession.client.getToken());
        req.add("data", data);
        req.addProperty("pageSize", 1000);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/fb/" + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(req.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A new open order of the question type, as the feedback form submits it; answers its work code. */
    static String newOrder(int qaId, int qaCfId, String text) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("qaId", qaId);
        q.addProperty("qaCfId", qaCfId);
        q.addProperty("questionDesc", text);
        return call("submitFeedback", q).get("data").getAsString();
    }
}
