/*
 * Application lifecycle hooks that GlobalConfiguration registers; attachBaseContext and
 * onTerminate do nothing, and onCreate only checks whether it runs in the LeakCanary analyzer
 * process.
 */
package com.pelvitec.movie.imgsearch.app;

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
        // Any setup later added to onCreate must go after this check.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //在 LeakCanary 分析打印出堆栈信息时，此进程会被重新启动，在这里不需要进行初始化工作
            return;
        }
    }

    @Override
    public void onTerminate(Application application) {
    }
}
