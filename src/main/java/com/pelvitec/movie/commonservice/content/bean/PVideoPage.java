package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PVideoPage {

    private int id;
    private VodImgRsBean vodImgRs;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public VodImgRsBean getVodImgRs() {
        return vodImgRs;
    }

    public void setVodImgRs(VodImgRsBean vodImgRs) {
        this.vodImgRs = vodImgRs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
