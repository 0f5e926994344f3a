package com.pelmetia.movie.download.api;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.format.Formatter;

import com.common.use.util.Utils;
import com.pelmetia.movie.download.M3U8ParallelDloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the free space where movies are downloaded: after {@link #check()} it reports to its
 * listeners every few seconds until {@link #uncheck()}; when less than {@link #MIN_FREE_BYTES}
 * is left it tells them the card is full and pauses the unfinished downloads.
 */
public class SDCardSpaceCheck {

    public static final long MIN_FREE_BYTES = 200L * 1024 * 1024;
    private static final long INTERVAL_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ICheckSDCardListener> listeners = new ArrayList<>();
    private boolean checking;

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (!checking) return;
            report();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public interface ICheckSDCardListener {
        /** Space used and the card's size, formatted for display. */
        void checkUsedSize(String usedSize, String totalSize);

        /** Free bytes, and the same formatted for display. */
        void checkSize(long availableSize, String surplusSizeStr);

        void sdcardIsFull();
    }

    public synchronized void addCheckSDCardListener(ICheckSDCardListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removieCheckSDCardListener(ICheckSDCardListener listener) {
        listeners.remove(listener);
    }

    /** Starts the reports, the first one at once. */
    public synchronized void check() {
        if (checking) return;
        checking = true;
        handler.post(checkRunnable);
    }

    public synchronized void uncheck() {
        checking = false;
        handler.removeCallbacks(checkRunnable);
    }

    /** True when less than {@link #MIN_FREE_BYTES} is free. */
    public boolean curSDCardFullAlarm() {
        return availableBytes() < MIN_FREE_BYTES;
    }

    private void report() {
        StatFs statFs = statFs();
        long total = statFs.getTotalBytes();
        long available = statFs.getAvailableBytes();
        List<ICheckSDCardListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ICheckSDCardListener l : copy) {
            l.checkUsedSize(format(total - available), format(total));
            l.checkSize(available, format(available));
        }
        if (available < MIN_FREE_BYTES) {
            for (ICheckSDCardListener l : copy) {
                l.sdcardIsFull();
            }
            M3U8ParallelDloader.with().parallelQueueHelper().pauseAllTask();
        }
    }

    private long availableBytes() {
        return statFs().getAvailableBytes();
    }

    /** StatFs of the download folder, or of its nearest folder that exists. */
    private StatFs statFs() {
        String root = M3U8ParallelDloader.with().getRootPath();
        File dir = new File(root == null ? "/" : root);
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        return new StatFs(dir == null ? "/" : dir.getAbsolutePath());
    }

    private static String format(long bytes) {
        return Formatter.formatShortFileSize(Utils.getApp(), bytes);
    }
}
