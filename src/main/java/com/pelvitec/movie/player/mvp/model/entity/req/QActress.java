/*
 * Plain request bean for the actress video query; both ints are 0 until set, and nothing checks
 * femaleId.
 */
package com.pelvitec.movie.player.mvp.model.entity.req;

/**
 * Asks for the videos of one actress.
 */
public class QActress {
    private int femaleId;
    private int queryType;

    public int getFemaleId() {
        return femaleId;
    }

    public void setFemaleId(int femaleId) {
        this.femaleId = femaleId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
