// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): one engine with its message link, its
// plug-ins and its platform views. Plug-ins added get their binding at once; the container showing the
// engine attaches its activity (ActivityAware plug-ins) and its view (where platform views go).
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController;
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final Plugins pluginRegistry = new Plugins();
    private ActivityPluginBinding activityBinding;

    /**
     * Unlike Flutter's engine, this one starts no Dart VM and loads no native code; it only builds
     * the message link, the platform views controller and the plug-in binding over the application
     * context.
     */
    public FlutterEngine(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        platformViewsController = new PlatformViewsController(appContext, dartExecutor);
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(appContext, dartExecutor, platformViewsController);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public Plugins getPlugins() {
        return pluginRegistry;
    }

    /** The activity and view that now show this engine. */
    public void attachToActivity(Activity activity, ViewGroup flutterView) {
        // Does what Flutter does through ActivityControlSurface.attachToActivity; the
        // config-change detach and reattach callbacks are never sent, so each reattach is a full
        // detach and then an attach.
        detachFromActivity();
        activityBinding = new ActivityPluginBinding(activity);
        platformViewsController.attach(activity, flutterView);
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        platformViewsController.detach();
        activityBinding = null;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return activityBinding != null && activityBinding.onActivityResult(requestCode, resultCode, data);
    }

    public void destroy() {
        detachFromActivity();
        for (FlutterPlugin plugin : plugins.values()) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }

    public class Plugins {

        public void add(FlutterPlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(pluginBinding);
            if (plugin instanceof ActivityAware && activityBinding != null) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.containsKey(pluginClass);
        }

        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.get(pluginClass);
        }
    }
}
