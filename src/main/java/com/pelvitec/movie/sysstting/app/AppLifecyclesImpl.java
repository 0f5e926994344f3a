/*
 * Hooks into the application lifecycle. onCreate returns early when the process is LeakCanary's
 * heap-analysis process and otherwise does nothing, and attachBaseContext and onTerminate are
 * empty.
 */
package com.pelvitec.movie.sysstting.app;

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
            // This process is dedicated to LeakCanary for heap analysis.
            return;
        }
    }

    @Override
    public void onTerminate(Application application) {

    }

}
