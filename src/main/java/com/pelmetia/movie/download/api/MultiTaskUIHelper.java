package com.pelmetia.movie.download.api;

import android.os.Handler;
import android.os.Looper;

import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.data.DloadTaskInfo;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps each list row (holder) showing the task it was last bound to: {@link #initHolder} binds
 * the row and fills it, and the task's state, progress, speed and size then reach the row on the main
 * thread, until the row is bound to another task. By default each change fills the row again.
 */
public abstract class MultiTaskUIHelper<H> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<H, Binding<H>> bindings = new WeakHashMap<>();

    public void initHolder(H holder, M3U8DloaderTask task) {
        Binding<H> old = bindings.remove(holder);
        if (old != null) old.task.removeM3U8DloadListener(old);
        if (task == null) return;
        Binding<H> binding = new Binding<>(this, holder, task);
        bindings.put(holder, binding);
        task.addM3U8DloadListener(binding);
        resetData(holder, task);
    }

    /** Fills the row from its task. */
    protected abstract void resetData(H holder, M3U8DloaderTask task);

    protected void curTaskChangeState(H holder, DloadTaskInfo dloadTaskInfo, int state) {
        Binding<H> binding = bindings.get(holder);
        if (binding != null) resetData(holder, binding.task);
    }

    protected void curTaskChangeProgress(H holder, DloadTaskInfo dloadTaskInfo, int progress) {
        Binding<H> binding = bindings.get(holder);
        if (binding != null) resetData(holder, binding.task);
    }

    /** @param fSpeedValueKB the kilobytes fetched in this step */
    protected void curTaskChangeSpeed(H holder, DloadTaskInfo dloadTaskInfo, String speedStr, long fSpeedValueKB) {
    }

    /** @param totalFileSize the bytes downloaded so far */
    protected void curTaskChangeFileSize(H holder, DloadTaskInfo dloadTaskInfo, long totalFileSize) {
    }

    /**
     * Static, and holding the helper and the row weakly, so that a task that outlives the list keeps
     * neither the rows nor the screen; the task drops it at its next change once either is gone.
     */
    private static final class Binding<H> implements M3U8DloadListener {
        final WeakReference<MultiTaskUIHelper<H>> helper;
        final WeakReference<H> holder;
        final M3U8DloaderTask task;
        final Handler mainHandler;

        Binding(MultiTaskUIHelper<H> helper, H holder, M3U8DloaderTask task) {
            this.helper = new WeakReference<>(helper);
            this.holder = new WeakReference<>(holder);
            this.task = task;
            this.mainHandler = helper.mainHandler;
        }

        /** The helper while the row is still bound to this binding, else null. */
        private MultiTaskUIHelper<H> current(H h) {
            MultiTaskUIHelper<H> ui = helper.get();
            if (h == null || ui == null) {
                task.removeM3U8DloadListener(this);
                return null;
            }
            return ui.bindings.get(h) == this ? ui : null;
        }

        @Override
        public void taskState(DloadTaskInfo taskInfo, int state) {
            mainHandler.post(() -> {
                H h = holder.get();
                MultiTaskUIHelper<H> ui = current(h);
                if (ui != null) ui.curTaskChangeState(h, taskInfo, state);
            });
        }

        @Override
        public void speed(DloadTaskInfo taskInfo, String netSpeed, long byteDelta) {
            mainHandler.post(() -> {
                H h = holder.get();
                MultiTaskUIHelper<H> ui = current(h);
                if (ui != null) ui.curTaskChangeSpeed(h, taskInfo, netSpeed, byteDelta / 1024);
            });
        }

        @Override
        public void progress(DloadTaskInfo taskInfo, int percent) {
            mainHandler.post(() -> {
                H h = holder.get();
                MultiTaskUIHelper<H> ui = current(h);
                if (ui != null) ui.curTaskChangeProgress(h, taskInfo, percent);
            });
        }

        @Override
        public void dloadFileSize(DloadTaskInfo taskInfo, long fileSize) {
            mainHandler.post(() -> {
                H h = holder.get();
                MultiTaskUIHelper<H> ui = current(h);
                if (ui != null) ui.curTaskChangeFileSize(h, taskInfo, fileSize);
            });
        }
    }
}
