package com.common.use.util;

import android.annotation.SuppressLint;
import android.app.Application;

/** Holds the application for the helpers that need a context. */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app != null) sApp = app;
    }

    /** The application given to {@link #init}, or the running one when init has not run yet. */
    public static Application getApp() {
        if (sApp == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                sApp = (Application) app;
            } catch (Exception e) {
                throw new IllegalStateException("Utils.init was not called", e);
            }
        }
        return sApp;
    }
}
