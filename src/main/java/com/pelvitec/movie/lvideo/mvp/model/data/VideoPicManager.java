package com.pelvitec.movie.lvideo.mvp.model.data;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.pelvitec.movie.lvideo.mvp.model.entity.UploadVideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames of the video being uploaded, offered as its cover: read once per video and kept, so
 * that the cover picker and the upload page show the same pictures.
 */
public class VideoPicManager {
    /** How many frames, evenly spread over the video, are offered. */
    static final int FRAME_COUNT = 10;

    private static volatile VideoPicManager instance;

    private String url;
    private final List<UploadVideoInfo> frames = new ArrayList<>();

    public static VideoPicManager getInstance() {
        if (instance == null) {
            synchronized (VideoPicManager.class) {
                if (instance == null) {
                    instance = new VideoPicManager();
                }
            }
        }
        return instance;
    }

    /** The video's length in milliseconds; 0 when it cannot be read. */
    public long getTotalDuration(String url) {
        MediaMetadataRetriever retriever = open(url);
        if (retriever == null) return 0;
        try {
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /** The video's first frame; null when it cannot be read. */
    public Bitmap getFirstBitmap(String url) {
        List<UploadVideoInfo> list = getVideoDataInfo(url, 0);
        return list.isEmpty() ? null : list.get(0).getBitmap();
    }

    /** The frames of the video, with the one at {@code position} marked as picked. */
    public List<UploadVideoInfo> getVideoDataInfo(String url, int position) {
        if (!TextUtils.equals(this.url, url) || frames.isEmpty()) {
            this.url = url;
            frames.clear();
            readFrames(url);
        }
        for (int i = 0; i < frames.size(); i++) {
            frames.get(i).setSelect(i == position);
        }
        return frames;
    }

    /** Marks the frame at {@code position} of list as the picked cover, and no other. */
    public void setSelectData(List<UploadVideoInfo> list, int position) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position);
        }
    }

    /** The frame at {@code position}, or an empty one when there is none. */
    public UploadVideoInfo getUploadVideoInfo(int position) {
        if (position >= 0 && position < frames.size()) {
            return frames.get(position);
        }
        return new UploadVideoInfo();
    }

    public Bitmap getBitmap(int position) {
        return getUploadVideoInfo(position).getBitmap();
    }

    private void readFrames(String url) {
        MediaMetadataRetriever retriever = open(url);
        if (retriever == null) return;
        try {
            long duration = 0;
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(d)) duration = Long.parseLong(d);
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            for (int i = 0; i < FRAME_COUNT; i++) {
                long timeMs = duration * i / FRAME_COUNT;
                UploadVideoInfo info = new UploadVideoInfo();
                info.setTime(timeMs);
                info.setWidth(width);
                info.setHeight(height);
                info.setRotation(rotation);
                info.setBitmap(retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
                frames.add(info);
            }
        } catch (RuntimeException e) {
            frames.clear();
        } finally {
            release(retriever);
        }
    }

    private static int parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static MediaMetadataRetriever open(String url) {
        if (TextUtils.isEmpty(url)) return null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            return retriever;
        } catch (RuntimeException e) {
            release(retriever);
            return null;
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
