package com.pelvitec.movie.commonservice.wallet.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class MatchLogin {
    private int platformId;

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}
