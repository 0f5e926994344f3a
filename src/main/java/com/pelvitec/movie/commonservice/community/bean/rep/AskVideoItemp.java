package com.pelvitec.movie.commonservice.community.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AskVideoItemp {
    private int id;
    private String title;
    private String coverImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
