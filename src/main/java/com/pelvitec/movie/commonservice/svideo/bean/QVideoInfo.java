package com.pelvitec.movie.commonservice.svideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class QVideoInfo {

    private int vodId;
    private int isOnly;

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getIsOnly() {
        return isOnly;
    }

    public void setIsOnly(int isOnly) {
        this.isOnly = isOnly;
    }
}
