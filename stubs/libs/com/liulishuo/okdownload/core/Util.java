/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload.core;

import android.content.Context;
import android.util.Log;

import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnCache;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;

import java.util.concurrent.ThreadFactory;

public final class Util {
    private static volatile boolean consoleLog;

    private Util() {
    }

    public static ThreadFactory threadFactory(String name, boolean daemon) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(daemon);
            return thread;
        };
    }

    /** Logs the downloads to logcat from now on. */
    public static void enableConsoleLog() {
        consoleLog = true;
    }

    public static void d(String tag, String msg) {
        if (consoleLog) Log.d(tag, msg);
    }

    /** The store of task ids and infos. */
    public static DownloadStore createDefaultDatabase(Context context) {
        return new BreakpointStoreOnCache();
    }
}
