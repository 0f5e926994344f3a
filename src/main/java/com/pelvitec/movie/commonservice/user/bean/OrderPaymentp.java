/*
 * Holds one payment order: its id, creation time, product name and amount, with the amount held
 * both as a long and as a string.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class OrderPaymentp {

    private String createTime;
    private String id;
    /**
     * A String taken as sent, separate from the long amount; nothing here converts either one into
     * the other.
     */
    private String realTradeAmount;
    private String skuName;
    /**
     * A long, so large cent values do not overflow; for example, 12.50 is held as 1250.
     */
    private long amount;

    /** The order's amount in cents. */
    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealTradeAmount() {
        return realTradeAmount;
    }

    public void setRealTradeAmount(String realTradeAmount) {
        this.realTradeAmount = realTradeAmount;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
