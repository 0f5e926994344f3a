package com.pelvitec.movie.commonservice.community.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class RewardAppendMoviep {
    private int id;
    private int bounty;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBounty() {
        return bounty;
    }

    public void setBounty(int bounty) {
        this.bounty = bounty;
    }
}
