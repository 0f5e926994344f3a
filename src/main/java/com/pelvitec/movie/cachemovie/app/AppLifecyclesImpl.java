package com.pelvitec.movie.cachemovie.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * Cache-module lifecycle hooks; onCreate only returns early in the LeakCanary analyzer process and
 * sets nothing up.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

    }

    @Override
    public void onTerminate(Application application) {

    }
}
