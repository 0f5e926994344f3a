/*
 * Plain request bean. vodId is a list, so a single request can name several episodes; it stays
 * null until set.
 */
package com.pelvitec.movie.player.mvp.model.entity.req;

import java.util.List;

/**
 * Asks for the download address of a video and the episodes chosen.
 */
public class DownAdressReq {
    private int vodInfoId;
    private int type;
    /**
     * Stored as given, with no copy made, so later changes to the caller's list show up here.
     */
    private List<Integer> vodId;

    public int getVodInfoId() {
        return vodInfoId;
    }

    public void setVodInfoId(int vodInfoId) {
        this.vodInfoId = vodInfoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Integer> getVodId() {
        return vodId;
    }

    public void setVodId(List<Integer> vodId) {
        this.vodId = vodId;
    }
}
