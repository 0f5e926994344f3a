package com.pelvitec.movie.commonservice.wallet.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UserSettlementp {
    private int userSettlement;

    public int getUserSettlement() {
        return userSettlement;
    }

    public void setUserSettlement(int userSettlement) {
        this.userSettlement = userSettlement;
    }
}
