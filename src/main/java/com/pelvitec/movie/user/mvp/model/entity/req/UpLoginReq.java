package com.pelvitec.movie.user.mvp.model.entity.req;

/**
 * Request that binds the log-in token of the video uploader site to the user (type and user id).
 */
public class UpLoginReq {

    private int type;
    private String userId;

    public UpLoginReq(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
