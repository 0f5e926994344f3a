package com.pelvitec.movie.player.mvp.model.entity.req;

/**
 * Asks for the play address of a video (vodInfoId), or of one episode of it (vodId).
 */
public class AddrParamReq {
    private int vodInfoId;
    private int type;
    private int vodId;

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

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }
}
