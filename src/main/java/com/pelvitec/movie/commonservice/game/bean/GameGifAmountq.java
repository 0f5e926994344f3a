package com.pelvitec.movie.commonservice.game.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameGifAmountq {
    private int id;
    /** the gift's amount that is claimed */
    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
