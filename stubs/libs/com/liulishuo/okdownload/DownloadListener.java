/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.List;
import java.util.Map;

/** Hears one task's download, step by step. */
public interface DownloadListener {
    void taskStart(DownloadTask task);

    void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields);

    /** The response was accepted; {@code totalLength} is -1 when the server gave none. */
    void downloadFromBeginning(DownloadTask task, long totalLength);

    void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes);

    void taskEnd(DownloadTask task, EndCause cause, Exception realCause);
}
