package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * A fixed-amount payment turned into coins (getCoin): the amount the channel charges and the coins bought.
 */
public class Coinp {
    private String realAmount;
    private int coin;

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
