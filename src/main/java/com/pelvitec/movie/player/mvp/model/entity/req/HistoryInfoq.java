/*
 * Body of the addHistory call, wrapped as BaseReq data by HPlayerModel.addHistory. All fields are
 * primitive ints, so any that are not set hold 0.
 */
package com.pelvitec.movie.player.mvp.model.entity.req;

/**
 * One watch-history record: the video, the episode, and the position reached in seconds.
 */
public class HistoryInfoq {
    private int id;
    /**
     * The playback position, as an int.
     */
    private int position;
    private int type;
    private int episodeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }
}
