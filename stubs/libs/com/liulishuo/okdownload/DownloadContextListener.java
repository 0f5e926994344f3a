/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.cause.EndCause;

/** Hears the tasks of a {@link DownloadContext} end, and then the whole queue. */
public interface DownloadContextListener {
    void taskEnd(DownloadContext context, DownloadTask task, EndCause cause, Exception realCause, int remainCount);

    /**
     * @param cause CANCELED when the queue was stopped, ERROR when a task failed, else the cause of
     *              the last task (COMPLETED or LAST_COMPLETED)
     */
    void queueEnd(DownloadContext context, EndCause cause, int remainCount);
}
