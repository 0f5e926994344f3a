package com.pelvitec.movie.svideo.mvp.model.entity.req;

/**
 * The request of a video search: the text, the query kind and the video type.
 */
public class SearchAvp {
    private String content;
    private int queryType;
    private int type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
