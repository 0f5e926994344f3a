/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload.core.breakpoint;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The store kept in memory: one id per URL and file, and the tasks' infos and dirty marks. */
public class BreakpointStoreOnCache implements DownloadStore {
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<Integer, BreakpointInfo> infos = new HashMap<>();
    private final Set<Integer> dirty = new HashSet<>();
    private int nextId = 1;

    private static String key(DownloadTask task) {
        File file = task.getFile();
        return task.getUrl() + "|" + (file == null ? task.getParentFile().getAbsolutePath() : file.getAbsolutePath());
    }

    @Override
    public synchronized BreakpointInfo get(int id) {
        return infos.get(id);
    }

    @Override
    public synchronized BreakpointInfo createAndInsert(DownloadTask task) {
        int id = findOrCreateId(task);
        BreakpointInfo info = new BreakpointInfo(id, task.getUrl(), task.getParentFile(), task.getFilename());
        infos.put(id, info);
        return info;
    }

    @Override
    public synchronized int findOrCreateId(DownloadTask task) {
        String key = key(task);
        Integer id = ids.get(key);
        if (id == null) {
            id = nextId++;
            ids.put(key, id);
        }
        return id;
    }

    @Override
    public synchronized boolean update(BreakpointInfo breakpointInfo) {
        infos.put(breakpointInfo.getId(), breakpointInfo);
        return true;
    }

    @Override
    public synchronized void remove(int id) {
        infos.remove(id);
        dirty.remove(id);
    }

    @Override
    public synchronized String getResponseFilename(String url) {
        for (BreakpointInfo info : infos.values()) {
            if (info.getUrl().equals(url) && info.getFile() != null) return info.getFile().getName();
        }
        return null;
    }

    @Override
    public synchronized BreakpointInfo findAnotherInfoFromCompare(DownloadTask task, BreakpointInfo ignored) {
        for (BreakpointInfo info : infos.values()) {
            if (info != ignored && info.getUrl().equals(task.getUrl())
                    && info.getFile() != null && info.getFile().equals(task.getFile())) {
                return info;
            }
        }
        return null;
    }

    @Override
    public boolean isOnlyMemoryCache() {
        return true;
    }

    @Override
    public synchronized boolean isFileDirty(int id) {
        return dirty.contains(id);
    }

    @Override
    public synchronized BreakpointInfo getAfterCompleted(int id) {
        return null;
    }

    /**
     * This stub ignores the call, so block offsets in the stored info never grow; OkDownload's own
     * cache store adds increaseLength to the stored block at blockIndex.
     */
    @Override
    public void onSyncToFilesystemSuccess(BreakpointInfo info, int blockIndex, long increaseLength) {
    }

    @Override
    public void onTaskStart(int id) {
    }

    @Override
    public synchronized void onTaskEnd(int id, EndCause cause, Exception exception) {
        if (cause == EndCause.COMPLETED) infos.remove(id);
    }

    @Override
    public synchronized boolean markFileDirty(int id) {
        return dirty.add(id);
    }

    @Override
    public synchronized boolean markFileClear(int id) {
        return dirty.remove(id);
    }
}
