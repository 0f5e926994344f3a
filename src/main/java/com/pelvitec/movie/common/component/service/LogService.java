package com.pelvitec.movie.common.component.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelvitec.movie.commonsdk.utils.LogFileUtil;

import timber.log.Timber;

/**
 * The local log of a debug run: while the service runs, every Timber log line is also written to
 * the app's log file (files/log/app.log).
 */
public class LogService extends Service {

    private final Timber.Tree fileTree = new Timber.DebugTree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            LogFileUtil.i(tag == null ? "App" : tag, message);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(fileTree);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Timber.uproot(fileTree);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
