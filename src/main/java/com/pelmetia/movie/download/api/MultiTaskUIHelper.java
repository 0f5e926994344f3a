package com.pelmetia.movie.download.api;

import android.os.Handler;
import android.os.Looper;

import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.data.DloadTaskInfo;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps each list row (holder) showing the task it was last bound to: {@link #initHolder} binds
 * the row and fills it, and the task's state, progress, speed and size then reach the row on the main
 * thread, until the row is bound to another task. By default each change fills the row again.
 */
public abstract class MultiTaskUIHelper<H> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<H, Binding> bindings = new WeakHashMap<>();

    public void initHolder(H holder, M3U8DloaderTask task) {
        Binding old = bindings.remove(holder);
        if (old != null) old.task.removeM3U8DloadListener(old);
        if (task == null) return;
        Binding binding = new Binding(holder, task);
        bindings.put(holder, binding);
        task.addM3U8DloadListener(binding);
        resetData(holder, task);
    }

    /** Fills the row from its task. */
    protected abstract void resetData(H holder, M3U8DloaderTask task);

    protected void curTaskChangeState(H holder, DloadTaskInfo dloadTaskInfo, int state) {
        Binding binding = bindings.get(holder);
        if (binding != null) resetData(holder, binding.task);
    }

    protected void curTaskChangeProgress(H holder, DloadTaskInfo dloadTaskInfo, int progress) {
        Binding binding = bindings.get(holder);
        if (binding != null) resetData(holder, binding.task);
    }

    /** @param fSpeedValueKB the kilobytes fetched in this step */
    protected void curTaskChangeSpeed(H holder, DloadTaskInfo dloadTaskInfo, String speedStr, long fSpeedValueKB) {
    }

    /** @param totalFileSize the bytes downloaded so far */
    protected void curTaskChangeFileSize(H holder, DloadTaskInfo dloadTaskInfo, long totalFileSize) {
    }

    private final class Binding implements M3U8DloadListener {
        final H holder;
        final M3U8DloaderTask task;

        Binding(H holder, M3U8DloaderTask task) {
            this.holder = holder;
            this.task = task;
        }

        private boolean current() {
            return bindings.get(holder) == this;
        }

        @Override
        public void taskState(DloadTaskInfo taskInfo, int state) {
            mainHandler.post(() -> {
                if (current()) curTaskChangeState(holder, taskInfo, state);
            });
        }

        @Override
        public void speed(DloadTaskInfo taskInfo, String netSpeed, long byteDelta) {
            mainHandler.post(() -> {
                if (current()) curTaskChangeSpeed(holder, taskInfo, netSpeed, byteDelta / 1024);
            });
        }

        @Override
        public void progress(DloadTaskInfo taskInfo, int percent) {
            mainHandler.post(() -> {
                if (current()) curTaskChangeProgress(holder, taskInfo, percent);
            });
        }

        @Override
        public void dloadFileSize(DloadTaskInfo taskInfo, long fileSize) {
            mainHandler.post(() -> {
                if (current()) curTaskChangeFileSize(holder, taskInfo, fileSize);
            });
        }
    }
}
