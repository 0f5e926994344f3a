/*
 * Plugs into the application lifecycle through AppLifecycles. Only onCreate does anything: it
 * passes the application to LeakCanary's isInAnalyzerProcess, while attachBaseContext and
 * onTerminate are empty.
 */
package com.pelvitec.movie.user.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * 应用 的全局逻辑代码在这进行处理,
 * 要让此类的声明周期与application一样, 必须实现 implements AppLifecycles
 */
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
