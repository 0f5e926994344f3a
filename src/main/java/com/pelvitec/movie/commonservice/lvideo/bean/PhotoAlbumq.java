package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PhotoAlbumq {

    private String sourceType;
    private int vodId;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }
}
