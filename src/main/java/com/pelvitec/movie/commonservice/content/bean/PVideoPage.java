package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PVideoPage {

    private int id;
    private String vodImgRs;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVodImgRs() {
        return vodImgRs;
    }

    public void setVodImgRs(String vodImgRs) {
        this.vodImgRs = vodImgRs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
