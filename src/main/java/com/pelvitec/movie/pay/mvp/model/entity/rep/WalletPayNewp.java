/*
 * Holds one wallet recharge choice. Most fields are plain values with a getter and setter. The
 * flags select and money drive the display, and isExpired is the one derived value: it reads
 * nobilityExpireTime against the current clock on every call, so its answer can change while the
 * object is unchanged.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * One wallet recharge amount offered (PayUtils.handleWalletPayData): the price in whole units, its gifts, and whether it is selected.
 */
public class WalletPayNewp {
    private int goodsId;
    private String goodsName;
    private int status;
    /**
     * Boxed Integer, so it may be null; unboxing it to int without a check throws
     * NullPointerException.
     */
    private Integer prices;
    private int giftCounts;
    private int giftType;
    private boolean hasFirstPay;
    /**
     * A plain int, so 0 is both the default and a possible limit.
     */
    private int firstMinLimit;
    private boolean quota;
    private int vipGiveAwayDays;
    /**
     * May be null if never set; callers should check it before iterating.
     */
    private java.util.List<Integer> coinDays;
    /**
     * Kept as text and parsed by isExpired on each call; nothing is cached.
     */
    private String nobilityExpireTime;
    private boolean select;
    /** True when the price is paid as money (not coins). */
    private boolean money;

    /**
     * Only a getter exists for money; no method in this class sets it, so it starts as false.
     */
    public boolean isMoney() {
        return money;
    }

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

    public Integer getPrices() {
        return prices;
    }

    public void setPrices(Integer prices) {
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

    public boolean isQuota() {
        return quota;
    }

    public void setQuota(boolean quota) {
        this.quota = quota;
    }

    public int getVipGiveAwayDays() {
        return vipGiveAwayDays;
    }

    public void setVipGiveAwayDays(int vipGiveAwayDays) {
        this.vipGiveAwayDays = vipGiveAwayDays;
    }

    public java.util.List<Integer> getCoinDays() {
        return coinDays;
    }

    public void setCoinDays(java.util.List<Integer> coinDays) {
        this.coinDays = coinDays;
    }

    public String getNobilityExpireTime() {
        return nobilityExpireTime;
    }

    public void setNobilityExpireTime(String nobilityExpireTime) {
        this.nobilityExpireTime = nobilityExpireTime;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Plain field set, with no clearing of other items; keeping a single choice in a list is up to
     * the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
    /** No nobility in force: none granted, or its expiry time (epoch milliseconds) has passed. */
    public boolean isExpired() {
        // A null or empty expiry means none was granted, so the method counts it as expired.
        if (nobilityExpireTime == null || nobilityExpireTime.isEmpty()) {
            return true;
        }
        try {
            // Compares epoch milliseconds directly; for example, "1000" lies long before now and
            // gives true, while a time in the future gives false.
            return Long.parseLong(nobilityExpireTime) < System.currentTimeMillis();
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "abc", lands here and returns false, so it counts
            // as still in force.
            return false;
        }
    }
}
