package com.pelvitec.movie.commonservice.content.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class DeleteLikeq {

    private List<Integer> id;
    private int likesType;

    public List<Integer> getId() {
        return id;
    }

    public void setId(List<Integer> id) {
        this.id = id;
    }

    public int getLikesType() {
        return likesType;
    }

    public void setLikesType(int likesType) {
        this.likesType = likesType;
    }
}
