/*
 * Reads a local video's file size, duration, width and height once, in the constructor, and serves
 * them through getters. A failure at any step leaves zeros instead of throwing.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * What a local video file says about itself: duration in milliseconds, frame size and file size
 * in bytes. A file that cannot be read gives zeros.
 */
public class LocalVideoInfo {

    private final String path;
    private int duration;
    private int width;
    private int height;
    private final long size;

    public LocalVideoInfo(String path) {
        this.path = path;
        // The null check keeps new File from throwing, and File.length returns 0 for a missing
        // file, so size is 0 in both cases.
        this.size = path == null ? 0 : new File(path).length();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // parse turns null or non-numeric metadata into 0; for example, a duration string
            // "61500" becomes 61500 ms.
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // If setDataSource throws, no field has been set yet, so width and height also keep
            // their default 0.
            duration = 0;
        } finally {
            try {
                // Runs in finally so the retriever is freed whether or not reading worked.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private static int parse(String value) {
        try {
            // A value beyond the int range also throws NumberFormatException, so it too gives 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    /** Frame size as "width*height", e.g. "1280*720". */
    public String getDimension() {
        return width + "*" + height;
    }
}
