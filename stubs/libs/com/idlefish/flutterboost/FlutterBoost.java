// Stand-in for FlutterBoost (com.idlefish:flutter_boost, not served; the Flutter host is not rebuilt): keeps the one shared FlutterEngine that
// the containers (FlutterBoostActivity, FlutterBoostFragment) show, and counts the started activities of the
// app to know whether it is in the foreground.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterEngine engine;
    private FlutterBoostSetupOptions options;
    private BoostActivityLifecycle lifecycle;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public void setup(Application application, FlutterBoostSetupOptions options, Callback callback) {
        if (engine == null) {
            this.options = options != null ? options : FlutterBoostSetupOptions.createDefault();
            // The engine is built without the options' shell arguments and no Dart entrypoint is
            // run; FlutterBoost's setup passes those arguments to the engine and starts its Dart
            // code.
            engine = new FlutterEngine(application);
            lifecycle = new BoostActivityLifecycle();
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public FlutterBoostSetupOptions getOptions() {
        return options;
    }

    public boolean isAppInBackground() {
        return lifecycle == null || lifecycle.activityReferences <= 0;
    }

    public void tearDown() {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
    }

    private static class BoostActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        private int activityReferences = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            activityReferences++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityReferences--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
