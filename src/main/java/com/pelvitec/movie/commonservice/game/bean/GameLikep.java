package com.pelvitec.movie.commonservice.game.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameLikep {
    private Boolean likeFlag;

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }
}
