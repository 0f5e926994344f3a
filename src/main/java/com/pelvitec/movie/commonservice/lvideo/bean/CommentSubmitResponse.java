package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CommentSubmitResponse {

    private long createTime;
    private int id;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
