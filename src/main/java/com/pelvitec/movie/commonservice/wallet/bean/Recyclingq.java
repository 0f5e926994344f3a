package com.pelvitec.movie.commonservice.wallet.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Recyclingq {
    private int operateType;
    private int platformId;
    private long tradeAmount;

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public long getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(long tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
