package com.pelvitec.movie.content.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * Returning early keeps any setup added to onCreate out of LeakCanary's own analyzer process, so
 * new init code belongs after that check.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        //leakcanary
        //内存泄露检测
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
