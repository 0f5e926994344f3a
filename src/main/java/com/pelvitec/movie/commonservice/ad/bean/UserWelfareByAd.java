package com.pelvitec.movie.commonservice.ad.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UserWelfareByAd {
    private int advertiseId;
    private int adType;

    public int getAdvertiseId() {
        return advertiseId;
    }

    public void setAdvertiseId(int advertiseId) {
        this.advertiseId = advertiseId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
