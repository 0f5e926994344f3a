/*
 * Application lifecycle hook registered by GlobalConfiguration. Only onCreate acts: it calls
 * LeakCanary.isInAnalyzerProcess and does not use the result.
 */
package com.pelvitec.movie.actress.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        LeakCanary.isInAnalyzerProcess(application);
    }

    @Override
    public void onTerminate(Application application) {
    }
}
