/*
 * Holds the search text with five int options. Accessors pass values straight through, with no
 * defaults beyond Java's.
 */
package com.pelvitec.movie.commonservice.search.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SearchReq {
    private String content;
    /**
     * The five int options stay 0 unless set and are always written out, so only content can be
     * absent from the JSON (when null).
     */
    private int vodType;
    private int orderBy;
    private int free;
    private int queryType;
    private int tag;

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVodType() {
        return vodType;
    }

    public void setVodType(int vodType) {
        this.vodType = vodType;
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
