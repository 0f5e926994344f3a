/*
 * In the main process only, sets up the shared utilities, the big-image viewer backed by a Glide
 * image loader, and the custom toast layout; the attach and terminate callbacks do nothing.
 */
package com.pelvitec.movie.common.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.common.use.util.Utils;
import com.github.piasy.biv.BigImageViewer;
import com.jess.arms.base.delegate.AppLifecycles;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.commonres.image.HGlideImageLoader;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.squareup.leakcanary.LeakCanary;

/**
 * ================================================
 * 应用生命周期
 * <p>
 * ================================================
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Everything from here down runs only outside the LeakCanary analyzer process, so these
        // libraries are set up once, in the app's own process.
        Utils.init(application);
        // 初始化大图浏览组件
        BigImageViewer.initialize(
                HGlideImageLoader.with(application)
        );
        // 初始化自定义toast
        ToastUtils.initView(R.layout.toast_layout);

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
