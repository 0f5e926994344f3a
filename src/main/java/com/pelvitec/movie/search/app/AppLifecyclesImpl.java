/*
 * Application lifecycle hooks added to the app through GlobalConfiguration. Only onCreate has a
 * body: it checks whether the current process is LeakCanary's heap-analysis process and returns
 * early if so.
 */
package com.pelvitec.movie.search.app;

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
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
    }

    @Override
    public void onTerminate(Application application) {

    }
}
