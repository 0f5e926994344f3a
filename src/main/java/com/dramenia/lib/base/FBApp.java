package com.dramenia.lib.base;

import android.app.Application;

/** The host application, as the SDK was started with it. */
public class FBApp {
    private static final FBApp INSTANCE = new FBApp();
    private Application app;

    public static FBApp getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        return app;
    }

    /** Keeps the application and starts following its activities. */
    public void init(Application application) {
        if (app == application) return;
        app = application;
        application.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }
}
