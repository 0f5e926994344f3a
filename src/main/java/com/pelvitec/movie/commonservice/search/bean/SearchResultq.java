package com.pelvitec.movie.commonservice.search.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SearchResultq {
    private String content;
    private int orderBy;
    private int free;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }
}
