package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Likeq {

    private int id;
    private int likesType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikesType() {
        return likesType;
    }

    public void setLikesType(int likesType) {
        this.likesType = likesType;
    }
}
