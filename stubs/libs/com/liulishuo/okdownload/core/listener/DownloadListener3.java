/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload.core.listener;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

/** DownloadListener1 with the end split by cause: completed, canceled, error or warn. */
public abstract class DownloadListener3 extends DownloadListener1 {

    @Override
    public final void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
        started(task);
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
        switch (cause) {
            case COMPLETED:
            case LAST_COMPLETED:
                completed(task);
                break;
            case CANCELED:
                canceled(task);
                break;
            case ERROR:
            case PRE_ALLOCATE_FAILED:
                error(task, realCause);
                break;
            default:
                warn(task);
                break;
        }
    }

    protected abstract void started(DownloadTask task);

    protected abstract void completed(DownloadTask task);

    protected abstract void canceled(DownloadTask task);

    protected abstract void error(DownloadTask task, Exception e);

    protected abstract void warn(DownloadTask task);
}
