/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload;

import android.content.Context;

import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;

/** The downloader's shared parts: its store of task ids and infos. */
public class OkDownload {
    private static volatile OkDownload singleton;

    private final DownloadStore store;

    OkDownload(DownloadStore store) {
        this.store = store;
    }

    public static OkDownload with() {
        if (singleton == null) {
            synchronized (OkDownload.class) {
                if (singleton == null) {
                    singleton = new Builder(OkDownloadProvider.getBaseContext()).build();
                }
            }
        }
        return singleton;
    }

    /** Sets the shared instance; allowed only before anything has used {@link #with()}. */
    public static void setSingletonInstance(OkDownload okDownload) {
        synchronized (OkDownload.class) {
            if (singleton != null) throw new IllegalArgumentException("OkDownload must be null.");
            singleton = okDownload;
        }
    }

    public DownloadStore breakpointStore() {
        return store;
    }

    public static class Builder {
        private final Context context;
        private DownloadStore store;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder downloadStore(DownloadStore store) {
            this.store = store;
            return this;
        }

        public OkDownload build() {
            return new OkDownload(store != null ? store : Util.createDefaultDatabase(context));
        }
    }
}
