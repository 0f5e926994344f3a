package com.pelvitec.movie.commonservice.search.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SearchLongParamsq {
    private String title;
    private int upId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUpId() {
        return upId;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }
}
