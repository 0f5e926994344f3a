/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload.core.listener;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A listener that sees a download as start, connected, progress (offset and length) and end. */
public abstract class DownloadListener1 implements DownloadListener {
    private final Map<Integer, Listener1Assist.Listener1Model> models = new HashMap<>();

    private synchronized Listener1Assist.Listener1Model model(DownloadTask task) {
        Listener1Assist.Listener1Model model = models.get(task.getId());
        if (model == null) {
            model = new Listener1Assist.Listener1Model(task.getId());
            models.put(task.getId(), model);
        }
        return model;
    }

    @Override
    public void taskStart(DownloadTask task) {
        taskStart(task, model(task));
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
    }

    @Override
    public void downloadFromBeginning(DownloadTask task, long totalLength) {
        Listener1Assist.Listener1Model model = model(task);
        model.totalLength = totalLength;
        model.currentOffset = 0;
        connected(task, 1, 0, totalLength);
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        Listener1Assist.Listener1Model model = model(task);
        model.currentOffset += increaseBytes;
        progress(task, model.currentOffset, model.totalLength);
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        Listener1Assist.Listener1Model model;
        synchronized (this) {
            model = models.remove(task.getId());
        }
        if (model == null) model = new Listener1Assist.Listener1Model(task.getId());
        taskEnd(task, cause, realCause, model);
    }

    public abstract void taskStart(DownloadTask task, Listener1Assist.Listener1Model model);

    public abstract void retry(DownloadTask task, ResumeFailedCause cause);

    public abstract void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength);

    public abstract void progress(DownloadTask task, long currentOffset, long totalLength);

    public abstract void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model);
}
