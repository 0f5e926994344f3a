package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PUpVideoPage {

    private int id;
    private String name;
    private VodImgRsBean vodImgRs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public VodImgRsBean getVodImgRs() {
        return vodImgRs;
    }
}
