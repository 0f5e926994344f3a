/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload;

import android.os.Handler;
import android.os.Looper;

import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** A queue of tasks run one after another or side by side, with a listener for the whole queue. */
public class DownloadContext {
    private static final int PARALLEL_COUNT = 3;

    private final DownloadTask[] tasks;
    private final DownloadContextListener contextListener;
    private final boolean autoCallbackToUIThread;
    private volatile boolean started;
    private volatile boolean stopped;

    DownloadContext(DownloadTask[] tasks, DownloadContextListener contextListener, boolean autoCallbackToUIThread) {
        this.tasks = tasks;
        this.contextListener = contextListener;
        this.autoCallbackToUIThread = autoCallbackToUIThread;
    }

    /** Runs a queue callback on the main thread when the queue asks for that (the default). */
    private void callback(Runnable callback) {
        if (contextListener == null) return;
        if (autoCallbackToUIThread) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            callback.run();
        }
    }

    public DownloadTask[] getTasks() {
        return tasks;
    }

    public boolean isStarted() {
        return started;
    }

    /** Other hosts to try for each task when its own host can't be reached. */
    public void setMathDomain(List domains) {
        List<String> hosts = new ArrayList<>();
        if (domains != null) {
            for (Object domain : domains) {
                if (domain != null) hosts.add(domain.toString());
            }
        }
        for (DownloadTask task : tasks) {
            task.setDomains(hosts);
        }
    }

    /** Runs the tasks on background threads, in order when {@code isSerial}. */
    public void start(DownloadListener listener, boolean isSerial) {
        started = true;
        stopped = false;
        for (DownloadTask task : tasks) {
            task.cancelReset();
        }
        DownloadTask.EXECUTOR.execute(() -> runQueue(listener, isSerial));
    }

    /** Stops the running tasks; those not begun are not started. */
    public void stop() {
        stopped = true;
        for (DownloadTask task : tasks) {
            task.cancel();
        }
    }

    private void runQueue(DownloadListener listener, boolean isSerial) {
        AtomicInteger remain = new AtomicInteger(tasks.length);
        EndCause[] last = {EndCause.COMPLETED};
        boolean[] failed = {false};
        if (isSerial) {
            for (DownloadTask task : tasks) {
                if (stopped) break;
                runOne(task, listener, remain, last, failed);
            }
        } else {
            CountDownLatch done = new CountDownLatch(tasks.length);
            AtomicInteger next = new AtomicInteger();
            for (int i = 0; i < Math.min(PARALLEL_COUNT, tasks.length); i++) {
                DownloadTask.EXECUTOR.execute(() -> {
                    int index;
                    while ((index = next.getAndIncrement()) < tasks.length) {
                        if (!stopped) runOne(tasks[index], listener, remain, last, failed);
                        done.countDown();
                    }
                });
            }
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        started = false;
        EndCause cause = stopped ? EndCause.CANCELED : failed[0] ? EndCause.ERROR : last[0];
        int left = remain.get();
        callback(() -> contextListener.queueEnd(this, cause, left));
    }

    private void runOne(DownloadTask task, DownloadListener listener, AtomicInteger remain, EndCause[] last, boolean[] failed) {
        DownloadTask.EndResult result = task.run(listener);
        synchronized (last) {
            last[0] = result.cause;
            if (result.cause == EndCause.ERROR) failed[0] = true;
        }
        int left = remain.decrementAndGet();
        task.dispatchEnd(listener, result.cause, result.exception);
        callback(() -> contextListener.taskEnd(this, task, result.cause, result.exception, left));
    }

    public static class QueueSet {
        private File parentFile;
        private Boolean wifiRequired;
        private Boolean autoCallbackToUIThread;
        private boolean passIfAlreadyCompleted = true;

        public QueueSet setParentPathFile(File parentFile) {
            this.parentFile = parentFile;
            return this;
        }

        /** How often progress is written down; this stand-in writes each file in one go. */
        public QueueSet setSyncBufferIntervalMillis(int syncBufferIntervalMillis) {
            return this;
        }

        public QueueSet setWifiRequired(Boolean wifiRequired) {
            this.wifiRequired = wifiRequired;
            return this;
        }

        public QueueSet setAutoCallbackToUIThread(Boolean autoCallbackToUIThread) {
            this.autoCallbackToUIThread = autoCallbackToUIThread;
            return this;
        }

        public QueueSet setPassIfAlreadyCompleted(boolean passIfAlreadyCompleted) {
            this.passIfAlreadyCompleted = passIfAlreadyCompleted;
            return this;
        }

        public Builder commit() {
            return new Builder(this);
        }
    }

    public static class Builder {
        private final QueueSet set;
        private final List<DownloadTask> boundTaskList = new ArrayList<>();
        private DownloadContextListener listener;

        public Builder() {
            this(new QueueSet());
        }

        public Builder(QueueSet set) {
            this.set = set;
        }

        /** Adds a download of the URL into the queue's folder under the given name. */
        public DownloadTask bind(String url, String filename) {
            return bind(url, set.parentFile, filename);
        }

        /** Adds a download of the URL into the given folder under the given name. */
        public DownloadTask bind(String url, File parentFile, String filename) {
            DownloadTask.Builder builder = new DownloadTask.Builder(url, parentFile).setFilename(filename)
                    .setPassIfAlreadyCompleted(set.passIfAlreadyCompleted);
            if (set.wifiRequired != null) builder.setWifiRequired(set.wifiRequired);
            if (set.autoCallbackToUIThread != null) builder.setAutoCallbackToUIThread(set.autoCallbackToUIThread);
            DownloadTask task = builder.build();
            boundTaskList.add(task);
            return task;
        }

        public Builder setListener(DownloadContextListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadContext build() {
            return new DownloadContext(boundTaskList.toArray(new DownloadTask[0]), listener,
                    set.autoCallbackToUIThread == null || set.autoCallbackToUIThread);
        }
    }
}
