/*
 * Plays the Dart side of the live SDK's Flutter engine from Java. Each test starts the engine
 * through StarLiveSDK, takes the DartExecutor's Dart-side BinaryMessenger and opens MethodChannels
 * on it. Calls the SDK sends to Dart reach handlers registered here, and calls invoked here reach
 * the SDK's plugins. Platform views are made the way Dart makes them, with a "create" call on
 * flutter/platform_views, and are then fetched from the PlatformViewsController by id. The video
 * tests drive the surface callbacks and the main looper by hand, and the file chooser test feeds
 * activity results through Robolectric's shadow.
 */
package com.elroro.star.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import com.elroro.star.plugins.video.ijk.IjkPlayerView;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.pelvitec.movie.content.ContentTestSupport;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StarLiveSDKTest {

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Test
    public void theEngineCarriesPluginCallsBothWaysAndCreatesPlatformViews() {
        // Every test calls startEngine and then takes the engine from FlutterBoost, not from the
        // SDK object.
        StarLiveSDK sdk = StarLiveSDK.instance();
        sdk.startEngine(RuntimeEnvironment.getApplication());
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        // this test plays the Dart side of the live SDK
        BinaryMessenger dart = engine.getDartExecutor().getDartSide();
        // A handler on the Dart side receives what the SDK sends to Dart; answering "OK" completes
        // each of those calls.
        MethodChannel bridge = new MethodChannel(dart, "jj.live.plugins.bridge");
        List<MethodCall> toDart = new ArrayList<>();
        bridge.setMethodCallHandler((call, result) -> {
            toDart.add(call);
            result.success("OK");
        });

        // config must send "initSdk" to Dart before it returns. Dart then asks back with "initSDK"
        // and expects merchant as the string "1001" and env as the Integer 3 for Env.RELEASE.
        sdk.config(1001, StarLiveSDK.Env.RELEASE, false, null);
        assertEquals("initSdk", toDart.get(0).method);
        Answer settings = new Answer();
        bridge.invokeMethod("initSDK", null, settings);
        Map<?, ?> map = (Map<?, ?>) settings.value;
        assertEquals("1001", map.get("merchant"));
        assertEquals(3, map.get("env"));

        Boolean[] login = new Boolean[1];
        // The login call sent to Dart carries the uid as the string "7". The reply "loginResult"
        // with success true must reach the callback before invokeMethod returns.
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
        // A method the video player channel does not know ends in notImplemented rather than in an
        // error.
        new MethodChannel(dart, "jj.live.plugins.video.player").invokeMethod("fly", null, unknown);
        assertTrue(unknown.notImplemented);

        Map<String, Object> create = new HashMap<>();
        create.put("id", 3);
        create.put("viewType", "jj.live.plugins.video.player.view");
        Answer created = new Answer();
        // The "create" call answers with the view id 3, and the controller then holds an
        // IjkPlayerView under that id.
        new MethodChannel(dart, "flutter/platform_views").invokeMethod("create", create, created);
        assertEquals(3, created.value);
        assertTrue(engine.getPlatformViewsController().getPlatformViewById(3).getView() instanceof IjkPlayerView);
    }

    @Test
    public void aVideoBackFromTheBackgroundPlaysOnWithoutStartingAgain() {
        StarLiveSDK.instance().startEngine(RuntimeEnvironment.getApplication());
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        BinaryMessenger dart = engine.getDartExecutor().getDartSide();
        MethodChannel video = new MethodChannel(dart, "jj.live.plugins.video.player");
        List<String> toDart = new ArrayList<>();
        // This handler never answers; it only records the names of the methods sent to Dart.
        video.setMethodCallHandler((call, result) -> toDart.add(call.method));
        IjkPlayerView player = (IjkPlayerView) createView(engine, 5, "jj.live.plugins.video.player.view");

        String url = "http://127.0.0.1/live/room-1.m3u8";
        // ShadowMediaPlayer needs media info for the data source before it can prepare it: a
        // duration of 60000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Map<String, Object> play = new HashMap<>();
        play.put("url", url);
        video.invokeMethod("play", play, new Answer());
        // The player's first child is its SurfaceView, and the first callback on the fake holder
        // is the player's own.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) player.getChildAt(0)).getFakeSurfaceHolder();
        SurfaceHolder.Callback callback = surface.getCallbacks().iterator().next();
        callback.surfaceCreated(surface);
        // Running the main looper's posted work lets the prepare finish, and "videoPlayPrepared"
        // is expected exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(toDart, "videoPlayPrepared"));

        // the app goes to the background and comes back: the surface is made anew
        callback.surfaceDestroyed(surface);
        callback.surfaceCreated(surface);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(toDart, "videoPlayPrepared"));
    }

    @Test
    public void aSeekAskedBeforeTheSurfaceComesIsWhereTheVideoStarts() {
        StarLiveSDK.instance().startEngine(RuntimeEnvironment.getApplication());
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        BinaryMessenger dart = engine.getDartExecutor().getDartSide();
        MethodChannel video = new MethodChannel(dart, "jj.live.plugins.video.player");
        IjkPlayerView player = (IjkPlayerView) createView(engine, 6, "jj.live.plugins.video.player.view");
        MediaPlayer[] opened = new MediaPlayer[1];
        // Captures the MediaPlayer the player creates so that its position can be read afterwards.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> opened[0] = mediaPlayer);

        String url = "http://127.0.0.1/live/room-2.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Map<String, Object> play = new HashMap<>();
        play.put("url", url);
        video.invokeMethod("play", play, new Answer());
        Map<String, Object> seek = new HashMap<>();
        // The seek to 30.0 is asked before any surface exists; once the surface comes, the player
        // must start at 30000 ms.
        seek.put("location", 30.0);
        video.invokeMethod("seekTo", seek, new Answer());
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) player.getChildAt(0)).getFakeSurfaceHolder();
        surface.getCallbacks().iterator().next().surfaceCreated(surface);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, opened[0].getCurrentPosition());
    }

    @Test
    public void aDismissedImagePickerLeavesTheNextFileInputWorking() {
        StarLiveSDK.instance().startEngine(RuntimeEnvironment.getApplication());
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        // The chooser's Intent is started from this FlutterBoostActivity, and results are fed back
        // through its shadow.
        Activity screen = Robolectric.buildActivity(FlutterBoostActivity.class).setup().get();
        WebView page = (WebView) createView(engine, 7, "plugins.flutter.android/webview");
        List<Uri[]> answers = new ArrayList<>();

        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        // Cancelling the first chooser must answer its callback with null; otherwise the second
        // chooser's result would not arrive as a separate answer.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // Two answers are expected: null for the cancel, then an array whose first entry is the
        // picked Uri.
        assertEquals(2, answers.size());
        assertNull(answers.get(0));
        assertEquals(picked, answers.get(1)[0]);
    }

    /** The platform view that Dart's "create" call makes, with this id and type. */
    private static View createView(FlutterEngine engine, int id, String viewType) {
        Map<String, Object> create = new HashMap<>();
        create.put("id", id);
        create.put("viewType", viewType);
        // The answer is ignored; the view is read back from the controller by id.
        new MethodChannel(engine.getDartExecutor().getDartSide(), "flutter/platform_views").invokeMethod("create", create, new Answer());
        return engine.getPlatformViewsController().getPlatformViewById(id).getView();
    }

    /**
     * Records how a MethodChannel call ended: a success value, an error code in the same field, or
     * a notImplemented flag.
     */
    private static class Answer implements MethodChannel.Result {
        Object value;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // Storing the error code in value lets a test compare it just as it compares a success
            // value.
            value = errorCode;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }
}
