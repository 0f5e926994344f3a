package com.pelvitec.movie.cachemovie.mvp.model.entity;

import com.pelvitec.movie.commonservice.cache.bean.DownloadData;

/**
 * What an M3u8Down reports about its film: started, progress, paused, finished, failed (with the
 * error code), and whether the m3u8 list was fetched.
 */
public interface DownloadListener {

    void onStart(String downId);

    void onUpdate(DownloadData data);

    default void onPause(DownloadData data) {
    }

    void onFinished(DownloadData data);

    void onFailed(String downId, int err);

    default void onM3u8DownFinished(String downId, boolean success) {
    }
}
