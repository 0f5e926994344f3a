/*
 * Stand-in for the project's build of OkDownload (com.liulishuo.okdownload): the served 1.0.7 lacks
 * the members this build adds (DownloadContext.Builder.bind(url, name), setMathDomain,
 * queueEnd with its cause, EndCause.LAST_COMPLETED). Only what the app calls; downloads are real
 * HTTP GETs, written to "<name>.download" and renamed when complete.
 */
package com.liulishuo.okdownload.core.breakpoint;

import java.io.File;

/** What the store keeps about one task: its id, URL and file. */
public class BreakpointInfo {
    final int id;
    private final String url;
    private final File parentFile;
    private final String filename;

    public BreakpointInfo(int id, String url, File parentFile, String filename) {
        this.id = id;
        this.url = url;
        this.parentFile = parentFile;
        this.filename = filename;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return filename == null ? null : new File(parentFile, filename);
    }
}
