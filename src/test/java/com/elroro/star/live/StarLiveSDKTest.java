package com.elroro.star.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elroro.star.plugins.video.ijk.IjkPlayerView;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StarLiveSDKTest {

    @Test
    public void theEngineCarriesPluginCallsBothWaysAndCreatesPlatformViews() {
        StarLiveSDK sdk = StarLiveSDK.instance();
        sdk.startEngine(RuntimeEnvironment.getApplication());
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        // this test plays the Dart side of the live SDK
        BinaryMessenger dart = engine.getDartExecutor().getDartSide();
        MethodChannel bridge = new MethodChannel(dart, "jj.live.plugins.bridge");
        List<MethodCall> toDart = new ArrayList<>();
        bridge.setMethodCallHandler((call, result) -> {
            toDart.add(call);
            result.success("OK");
        });

        sdk.config(1001, StarLiveSDK.Env.RELEASE, false, null);
        assertEquals("initSdk", toDart.get(0).method);
        Answer settings = new Answer();
        bridge.invokeMethod("initSDK", null, settings);
        Map<?, ?> map = (Map<?, ?>) settings.value;
        assertEquals("1001", map.get("merchant"));
        assertEquals(3, map.get("env"));

        Boolean[] login = new Boolean[1];
        sdk.login(7, "token-7", (context, isLogin, msg) -> login[0] = isLogin);
        MethodCall call = toDart.get(toDart.size() - 1);
        assertEquals("login", call.method);
        assertEquals("7", call.argument("uid"));
        Map<String, Object> loginResult = new HashMap<>();
        loginResult.put("success", true);
        loginResult.put("msg", "ok");
        bridge.invokeMethod("loginResult", loginResult);
        assertTrue(login[0]);

        Answer unknown = new Answer();
        new MethodChannel(dart, "jj.live.plugins.video.player").invokeMethod("fly", null, unknown);
        assertTrue(unknown.notImplemented);

        Map<String, Object> create = new HashMap<>();
        create.put("id", 3);
        create.put("viewType", "jj.live.plugins.video.player.view");
        Answer created = new Answer();
        new MethodChannel(dart, "flutter/platform_views").invokeMethod("create", create, created);
        assertEquals(3, created.value);
        assertTrue(engine.getPlatformViewsController().getPlatformViewById(3).getView() instanceof IjkPlayerView);
    }

    private static class Answer implements MethodChannel.Result {
        Object value;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            value = errorCode;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }
}
