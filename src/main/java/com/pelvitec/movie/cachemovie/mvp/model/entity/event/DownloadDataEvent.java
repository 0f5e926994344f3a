package com.pelvitec.movie.cachemovie.mvp.model.entity.event;

import com.pelvitec.movie.commonservice.cache.bean.DownloadData;

/**
 * The film that a "down_update", "down_finish" or "down_delete" event is about.
 */
public class DownloadDataEvent {

    private final DownloadData data;

    public DownloadDataEvent(DownloadData data) {
        this.data = data;
    }

    public DownloadData getData() {
        return data;
    }
}
