/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload.core.breakpoint;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.IOException;

/** Where task ids and what is known about each task are kept. */
public interface DownloadStore {
    BreakpointInfo get(int id);

    BreakpointInfo createAndInsert(DownloadTask task) throws IOException;

    int findOrCreateId(DownloadTask task);

    boolean update(BreakpointInfo breakpointInfo) throws IOException;

    void remove(int id);

    String getResponseFilename(String url);

    BreakpointInfo findAnotherInfoFromCompare(DownloadTask task, BreakpointInfo ignored);

    boolean isOnlyMemoryCache();

    boolean isFileDirty(int id);

    BreakpointInfo getAfterCompleted(int id);

    void onSyncToFilesystemSuccess(BreakpointInfo info, int blockIndex, long increaseLength) throws IOException;

    void onTaskStart(int id);

    void onTaskEnd(int id, EndCause cause, Exception exception);

    boolean markFileDirty(int id);

    boolean markFileClear(int id);
}
