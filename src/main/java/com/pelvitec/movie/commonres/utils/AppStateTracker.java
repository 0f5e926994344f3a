/*
 * Turns activity lifecycle events into foreground and background signals by counting started
 * activities. track registers one Callbacks on the application, and the start and stop callbacks
 * fire the listener only when the count goes from 0 to 1 or from 1 to 0.
 */
package com.pelvitec.movie.commonres.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (its first screen starts) and goes to the
 * background (its last started screen stops).
 */
public class AppStateTracker {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    public static void track(Application application, AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new Callbacks(listener));
    }

    static class Callbacks implements Application.ActivityLifecycleCallbacks {
        private final AppStateChangeListener listener;
        /**
         * Count of activities started but not yet stopped; moving between screens starts the new
         * one before the old one stops, so the count stays above zero then.
         */
        private int started;

        Callbacks(AppStateChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment tests the old value, so only the start that takes the count from
            // 0 to 1 signals foreground.
            if (started++ == 0) {
                listener.appTurnIntoForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0) {
                listener.appTurnIntoBackGround();
            }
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
