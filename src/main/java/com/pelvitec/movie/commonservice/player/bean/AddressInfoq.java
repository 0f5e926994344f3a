package com.pelvitec.movie.commonservice.player.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AddressInfoq {

    private int vodId;
    private int playType;
    private String searchKey;

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
