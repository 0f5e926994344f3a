/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.exception.NetworkPolicyException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One file to download from a URL into a folder. */
public class DownloadTask {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(Util.threadFactory("OkDownload", true));
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int BUFFER = 8192;

    private final String url;
    private final File parentFile;
    private final String filename;
    private final int priority;
    private final boolean autoCallbackToUIThread;
    private final boolean passIfAlreadyCompleted;
    private volatile boolean wifiRequired;
    private volatile boolean canceled;
    private volatile List<String> domains = Collections.emptyList();
    private int id;

    DownloadTask(String url, File parentFile, String filename, int priority, boolean wifiRequired,
                 boolean autoCallbackToUIThread, boolean passIfAlreadyCompleted) {
        this.url = url;
        this.parentFile = parentFile;
        this.filename = filename;
        this.priority = priority;
        this.wifiRequired = wifiRequired;
        this.autoCallbackToUIThread = autoCallbackToUIThread;
        this.passIfAlreadyCompleted = passIfAlreadyCompleted;
    }

    public String getUrl() {
        return url;
    }

    public File getParentFile() {
        return parentFile;
    }

    public String getFilename() {
        return filename;
    }

    /** The file the download ends in. */
    public File getFile() {
        // When no filename was set, this stub falls back to the last path segment of the URL, with
        // any query cut off. In OkDownload, getFile gives null until the name is known, for
        // example from the response.
        return new File(parentFile, filename != null ? filename : lastSegment(url));
    }

    public int getPriority() {
        return priority;
    }

    public synchronized int getId() {
        if (id == 0) id = OkDownload.with().breakpointStore().findOrCreateId(this);
        return id;
    }

    public boolean isWifiRequired() {
        return wifiRequired;
    }

    public void setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
    }

    /** Other hosts ("scheme://host[:port]") to try in turn when the URL's own host can't be reached. */
    void setDomains(List<String> domains) {
        this.domains = domains == null ? Collections.emptyList() : new ArrayList<>(domains);
    }

    /** Downloads on the calling thread. */
    public void execute(DownloadListener listener) {
        canceled = false;
        EndResult result = run(listener);
        dispatchEnd(listener, result.cause, result.exception);
    }

    /** Downloads on a background thread. */
    public void enqueue(DownloadListener listener) {
        canceled = false;
        // Each enqueued task takes its own thread from an unbounded cached pool, so there is no
        // limit on how many run at once. OkDownload's dispatcher caps the number of parallel
        // running tasks and keeps the rest waiting.
        EXECUTOR.execute(() -> execute(listener));
    }

    public void cancel() {
        canceled = true;
    }

    void cancelReset() {
        canceled = false;
    }

    static final class EndResult {
        final EndCause cause;
        final Exception exception;

        EndResult(EndCause cause, Exception exception) {
            this.cause = cause;
            this.exception = exception;
        }
    }

    /** Downloads and answers how it ended; the listener hears all but the end. */
    EndResult run(DownloadListener listener) {
        int taskId = getId();
        OkDownload.with().breakpointStore().onTaskStart(taskId);
        dispatch(() -> listener.taskStart(this));
        File target = getFile();
        if (passIfAlreadyCompleted && target.isFile()) {
            return end(taskId, EndCause.LAST_COMPLETED, null);
        }
        if (wifiRequired && !onWifi()) {
            return end(taskId, EndCause.ERROR, new NetworkPolicyException());
        }
        List<String> urls = new ArrayList<>();
        urls.add(url);
        for (String domain : domains) {
            String alternative = replaceHost(url, domain);
            if (alternative != null && !urls.contains(alternative)) urls.add(alternative);
        }
        IOException failure = null;
        for (String candidate : urls) {
            if (canceled) return end(taskId, EndCause.CANCELED, null);
            try {
                return end(taskId, fetch(candidate, target, listener), null);
            } catch (ForbiddenException e) {
                return end(taskId, EndCause.ERROR, e);
            } catch (IOException e) {
                failure = e;
                Util.d("OkDownload", "download failed: " + candidate + " " + e);
            }
        }
        return end(taskId, EndCause.ERROR, failure);
    }

    private EndResult end(int taskId, EndCause cause, Exception e) {
        OkDownload.with().breakpointStore().onTaskEnd(taskId, cause, e);
        return new EndResult(cause, e);
    }

    private EndCause fetch(String from, File target, DownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(from).openConnection();
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(30_000);
        File temp = new File(target.getParentFile(), target.getName() + ".download");
        try {
            int code = connection.getResponseCode();
            dispatch(() -> listener.connectEnd(this, 0, code, connection.getHeaderFields()));
            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new ForbiddenException("internal 403 with " + from);
            }
            if (code < 200 || code >= 300) {
                throw new IOException("response code " + code + " for " + from);
            }
            long total = connection.getContentLengthLong();
            dispatch(() -> listener.downloadFromBeginning(this, total));
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't make " + dir);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[BUFFER];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled) {
                        out.close();
                        temp.delete();
                        return EndCause.CANCELED;
                    }
                    out.write(buffer, 0, n);
                    long increase = n;
                    dispatch(() -> listener.fetchProgress(this, 0, increase));
                }
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("can't move " + temp + " to " + target);
            }
            return EndCause.COMPLETED;
        } catch (IOException e) {
            temp.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
    }

    void dispatchEnd(DownloadListener listener, EndCause cause, Exception e) {
        dispatch(() -> listener.taskEnd(this, cause, e));
    }

    void dispatch(Runnable callback) {
        if (autoCallbackToUIThread && Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(callback);
        } else {
            callback.run();
        }
    }

    private static boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) OkDownloadProvider.getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The URL on another host, or null when either can't be read. */
    static String replaceHost(String url, String domain) {
        try {
            URI uri = new URI(url);
            URI host = new URI(domain.contains("://") ? domain : uri.getScheme() + "://" + domain);
            return new URI(host.getScheme(), uri.getUserInfo(), host.getHost(), host.getPort(),
                    uri.getPath(), uri.getQuery(), uri.getFragment()).toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static String lastSegment(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query != -1) path = path.substring(0, query);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The server refused with 403; other hosts are not tried. */
    static final class ForbiddenException extends IOException {
        ForbiddenException(String message) {
            super(message);
        }
    }

    public static class Builder {
        private final String url;
        private final File parentFile;
        private String filename;
        private int priority;
        private boolean wifiRequired;
        private boolean autoCallbackToUIThread = true;
        private boolean passIfAlreadyCompleted = true;

        public Builder(String url, File parentFile) {
            this.url = url;
            this.parentFile = parentFile;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        /** How often progress is written down; this stand-in writes each file in one go. */
        public Builder setSyncBufferIntervalMillis(int syncBufferIntervalMillis) {
            return this;
        }

        /** How many connections share one file; this stand-in uses one. */
        public Builder setConnectionCount(int connectionCount) {
            return this;
        }

        public Builder setWifiRequired(boolean wifiRequired) {
            this.wifiRequired = wifiRequired;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setAutoCallbackToUIThread(boolean autoCallbackToUIThread) {
            this.autoCallbackToUIThread = autoCallbackToUIThread;
            return this;
        }

        public Builder setPassIfAlreadyCompleted(boolean passIfAlreadyCompleted) {
            this.passIfAlreadyCompleted = passIfAlreadyCompleted;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(url, parentFile, filename, priority, wifiRequired,
                    autoCallbackToUIThread, passIfAlreadyCompleted);
        }
    }
}
