/*
 * Application lifecycle hooks that GlobalConfiguration registers for this module;
 * attachBaseContext and onTerminate do nothing, and onCreate only asks LeakCanary about the
 * current process.
 */
package com.pelvitec.movie.home.app;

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
        // isInAnalyzerProcess reports whether this process is LeakCanary's separate heap-analysis
        // process.
        LeakCanary.isInAnalyzerProcess(application);
    }


    @Override
    public void onTerminate(Application application) {
    }

}
