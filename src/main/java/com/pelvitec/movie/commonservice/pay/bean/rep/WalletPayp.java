/*
 * Carries the wallet goods data that PayModelService.queryWalletGoodsList hands to its callback.
 * Gson fills the private fields directly, and screens read them through accessors that neither
 * check nor convert anything.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class WalletPayp {
    /**
     * Primitive int fields read as 0 when the key is missing from the JSON, so 0 cannot be told
     * apart from an absent value.
     */
    private int goodsId;
    private String goodsName;
    private int status;
    /**
     * Null, not empty, when the server leaves the key out. The setter stores the given list
     * reference itself, so later changes to that list show through here.
     */
    private List<Integer> prices;
    private int giftCounts;
    private int giftType;
    /**
     * The accessor is isHasFirstPay, but Gson binds by field name, so renaming this field changes
     * the JSON key.
     */
    private boolean hasFirstPay;
    private int firstMinLimit;
    /**
     * This value and the next two stay as the raw strings sent; nothing here parses them into
     * numbers or times.
     */
    private String vipGiveAwayDays;
    private String vipGiveAwayLiveCoinExt;
    private String nobilityExpireTime;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Integer> getPrices() {
        return prices;
    }

    public void setPrices(List<Integer> prices) {
        this.prices = prices;
    }

    public int getGiftCounts() {
        return giftCounts;
    }

    public void setGiftCounts(int giftCounts) {
        this.giftCounts = giftCounts;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public boolean isHasFirstPay() {
        return hasFirstPay;
    }

    public void setHasFirstPay(boolean hasFirstPay) {
        this.hasFirstPay = hasFirstPay;
    }

    public int getFirstMinLimit() {
        return firstMinLimit;
    }

    public void setFirstMinLimit(int firstMinLimit) {
        this.firstMinLimit = firstMinLimit;
    }

    public String getVipGiveAwayDays() {
        return vipGiveAwayDays;
    }

    public void setVipGiveAwayDays(String vipGiveAwayDays) {
        this.vipGiveAwayDays = vipGiveAwayDays;
    }

    public String getVipGiveAwayLiveCoinExt() {
        return vipGiveAwayLiveCoinExt;
    }

    public void setVipGiveAwayLiveCoinExt(String vipGiveAwayLiveCoinExt) {
        this.vipGiveAwayLiveCoinExt = vipGiveAwayLiveCoinExt;
    }

    public String getNobilityExpireTime() {
        return nobilityExpireTime;
    }

    public void setNobilityExpireTime(String nobilityExpireTime) {
        this.nobilityExpireTime = nobilityExpireTime;
    }
}
