/*
 * Keeps one process-wide SDK object that links the host app to a Flutter engine started through
 * FlutterBoost. startEngine stores the application context and registers this object as
 * NativeBridgePlugin's listener, so it should run before config and login for Dart-side events to
 * arrive with a context. The setters store a value, forward it to the plug-in, or both. The
 * plug-in's reports come back through the NativeBridgeListener methods, which hand them on with
 * that context to the app's callbacks and skip them while the matching callback is null.
 */
package com.elroro.star.live;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.elroro.star.live.boost.LiveFlutterBoostFragment;
import com.elroro.star.plugins.nat.NativeBridgeListener;
import com.elroro.star.plugins.nat.NativeBridgePlugin;
import com.elroro.star.plugins.player.LivePlayerFlutterPlugin;
import com.elroro.star.plugins.video.VideoFlutterPlugin;
import com.elroro.star.plugins.webviewflutter.WebViewPlugin;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostSetupOptions;

/**
 * Entry of the live SDK: starts the shared Flutter engine with the live plug-ins, keeps the settings
 * that the Dart side reads through NativeBridgePlugin ("initSDK") and passes the app's calls to it.
 * What the Dart side reports comes back to the callbacks given to config and login.
 */
public class StarLiveSDK implements NativeBridgeListener {

    /**
     * Build environment chosen by the app in config; getEnv returns RELEASE until config is
     * called.
     */
    public enum Env {
        DEBUG, TEST, RELEASE
    }

    private static final String VERSION = "1.0.0";
    /**
     * Created eagerly with the class, so instance() always returns this same object.
     */
    private static final StarLiveSDK INSTANCE = new StarLiveSDK();

    /**
     * The application passed to startEngine; it stays null before that call, and every callback
     * then receives null as its context.
     */
    private Context context;
    private String appId = "";
    private Env env = Env.RELEASE;
    private boolean debug;
    private String apiDomain = "";
    private LiveSDKCallback callback;
    /**
     * Callback of the latest login call only; onLoginResult clears it after one answer.
     */
    private LiveSDKLoginCallback loginCallback;
    /**
     * Created on first use by getLiveFragment and reused afterwards.
     */
    private Fragment liveFragment;

    public static StarLiveSDK instance() {
        return INSTANCE;
    }

    public void startEngine(Application application) {
        startEngine(application, FlutterBoostSetupOptions.createDefault());
    }

    public void startEngine(Application application, FlutterBoostSetupOptions options) {
        context = application;
        // The listener is set before the engine is set up, so reports from the Dart side can reach
        // this object from the start.
        NativeBridgePlugin.getInstance().setListener(this);
        FlutterBoost.instance().setup(application, options, engine -> {
            // The bridge, player and video plug-ins are shared objects from getInstance, while the
            // web view plug-in is new for each engine this runs for.
            engine.getPlugins().add(NativeBridgePlugin.getInstance());
            engine.getPlugins().add(LivePlayerFlutterPlugin.getInstance());
            engine.getPlugins().add(VideoFlutterPlugin.getInstance());
            engine.getPlugins().add(new WebViewPlugin());
        });
    }

    public void config(int appId, Env env, boolean debug, LiveSDKCallback callback) {
        // The numeric id is kept as its decimal text, so 1234 is stored as "1234".
        this.appId = String.valueOf(appId);
        this.env = env;
        this.debug = debug;
        this.callback = callback;
        // The fields are set before initSdk, so anything that call leads to reading them sees the
        // new values.
        NativeBridgePlugin.getInstance().initSdk();
    }

    public void login(int uid, String token, LiveSDKLoginCallback loginCallback) {
        // A second login before the first answer replaces this, and the first answer then goes to
        // the newer callback.
        this.loginCallback = loginCallback;
        NativeBridgePlugin.getInstance().login(String.valueOf(uid), token);
    }

    public void setApiDomain(String apiDomain) {
        // A null domain is stored and forwarded as "", so getApiDomain never returns null.
        this.apiDomain = apiDomain == null ? "" : apiDomain;
        NativeBridgePlugin.getInstance().setApiDomain(this.apiDomain);
    }

    public void setLanguage(String language) {
        NativeBridgePlugin.getInstance().setLanguage(language);
    }

    public void setDarkMode(boolean enabled) {
        NativeBridgePlugin.getInstance().setDarkMode(enabled);
    }

    public void setCustomAd(String adList) {
        NativeBridgePlugin.getInstance().setCustomAd(adList);
    }

    /** The live room page, one for the process. */
    public Fragment getLiveFragment() {
        // Not synchronised; calls are expected on one thread.
        if (liveFragment == null) {
            liveFragment = new LiveFlutterBoostFragment();
        }
        return liveFragment;
    }

    public String getAppId() {
        return appId;
    }

    public Env getEnv() {
        return env;
    }

    public String getVersion() {
        return VERSION;
    }

    public String getApiDomain() {
        return apiDomain;
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public void onSdkInitialized() {
        if (callback != null) {
            callback.onSdkInitialized(context);
        }
    }

    @Override
    public void onUserOffline() {
        if (callback != null) {
            callback.onUserOffline(context);
        }
    }

    @Override
    public void onNeedLogin() {
        if (callback != null) {
            callback.onNeedLogin(context);
        }
    }

    @Override
    public boolean onCheckLiveRoomPermission() {
        // With no config callback the room is allowed, since the check answers true.
        return callback == null || callback.onCheckLiveRoomPermission(context);
    }

    @Override
    public void onCustomSetClick(String id, int type, int location, String key, String data) {
        if (callback != null) {
            callback.onCustomSetClick(context, id, type, location, key, data);
        }
    }

    /** A login answer goes to the callback of the last login call, or else to the config callback. */
    @Override
    public void onLoginResult(boolean success, String msg) {
        // Example: after login(A) the next answer goes to A; a later answer with no pending login
        // goes to the config callback, or nowhere if none is set.
        LiveSDKLoginCallback target = loginCallback != null ? loginCallback : callback;
        // Cleared before the call, so the same login callback hears at most one answer.
        loginCallback = null;
        if (target != null) {
            target.onLoginResult(context, success, msg);
        }
    }

    @Override
    public void onLogoutResult(boolean success, String msg) {
        if (callback != null) {
            callback.onLogoutResult(context, success, msg);
        }
    }
}
