package com.pelvitec.movie.lvideo.mvp.view.rangeseek;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Reads a video's length and the frames shown under the cutter's range bar.
 */
public class FrameExtractor {
    private MediaMetadataRetriever retriever;
    private long videoDuration;

    public void setDataSource(String url) {
        release();
        videoDuration = 0;
        if (TextUtils.isEmpty(url)) return;
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            videoDuration = TextUtils.isEmpty(d) ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            release();
        }
    }

    /** The video's length in milliseconds; 0 before a readable source is set. */
    public long getVideoDuration() {
        return videoDuration;
    }

    /** The frame at timeMs, or null when it cannot be read. */
    public Bitmap getFrameAt(long timeMs) {
        if (retriever == null) return null;
        try {
            return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            retriever = null;
        }
    }
}
