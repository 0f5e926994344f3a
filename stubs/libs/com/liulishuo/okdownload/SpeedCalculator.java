/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload;

import android.os.SystemClock;

import java.util.Locale;

/** The download speed over the last second or so, e.g. "1.2 MB/s". */
public class SpeedCalculator {
    private long windowStart;
    private long windowBytes;
    private long bytesPerSecond;

    public synchronized void downloading(long increaseBytes) {
        long now = SystemClock.uptimeMillis();
        if (windowStart == 0) windowStart = now;
        windowBytes += increaseBytes;
        long elapsed = now - windowStart;
        if (elapsed >= 1000) {
            bytesPerSecond = windowBytes * 1000 / elapsed;
            windowStart = now;
            windowBytes = 0;
        } else if (bytesPerSecond == 0 && elapsed > 0) {
            bytesPerSecond = windowBytes * 1000 / elapsed;
        }
    }

    public synchronized String speed() {
        return humanReadable(bytesPerSecond) + "/s";
    }

    private static String humanReadable(long bytes) {
        if (bytes < 1024) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), "KMGTPE".charAt(exp - 1));
    }
}
