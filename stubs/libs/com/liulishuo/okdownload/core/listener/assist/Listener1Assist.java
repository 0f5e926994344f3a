/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload.core.listener.assist;

/** What DownloadListener1 knows of a task while it downloads. */
public final class Listener1Assist {
    private Listener1Assist() {
    }

    public static class Listener1Model {
        public final int id;
        public long currentOffset;
        public long totalLength = -1;

        public Listener1Model(int id) {
            this.id = id;
        }
    }
}
