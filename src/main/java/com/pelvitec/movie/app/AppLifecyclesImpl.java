/*
 * Application lifecycle hook that GlobalConfiguration registers. In LeakCanary's analyzer process
 * onCreate returns at once. Otherwise it installs the download store, stores RefWatcher.DISABLED
 * in the app component extras under RefWatcher's class name, and initialises the app language when
 * the run environment enables language support.
 */
package com.pelvitec.movie.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.update.download.DownloadStoreInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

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
        // Reached only in the main app process, after the analyzer-process early return.
        DownloadStoreInitializer.install(application);

        //leakCanary内存泄露检查
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);

        //设置语言
        if (RunEnv.getInstance().isLanguage()) {
            SystemConfigMrg.INSTANCE.getAppLanguage().initAppLanguage(application);
        }

    }

    @Override
    public void onTerminate(Application application) {

    }
}
