package com.common.use.util;

import android.app.Application;

/** Facts about this app. */
public final class AppUtils {

    private AppUtils() {
    }

    /** The app's label. */
    public static String getAppName() {
        Application app = Utils.getApp();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
