/*
 * Holds one recharge order as plain fields with a getter and setter each. The amount, the pay
 * channel and the state describe the order. The last four fields describe the payment proof.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * One recharge order (findCurrencyOrders): amount in cents, pay way, state, time, and the payment proof it may need.
 */
public class GroupPaymentp {
    private String orderId;
    private String goodsName;
    /**
     * Whole cents in a long; 5000 is shown as 50.00.
     */
    private long amount;
    /**
     * depositTypeCode is the channel code and payWayName its display text; they are separate
     * fields and nothing here checks that they agree.
     */
    private String depositTypeCode;
    private String payWayName;
    /**
     * The numeric state and stateName are independent values, so changing one does not update the
     * other.
     */
    private int state;
    private String stateName;
    private String createTime;
    /**
     * needUpload, upPhotoSwitch and upPhoto are set independently; a reader must check each of
     * them, because no method derives one from another.
     */
    private boolean needUpload;
    /**
     * A count in minutes held as an int; 0 is both the default and a possible value.
     */
    private int upPhotoMinutes;
    /**
     * Stays null until a proof has been set.
     */
    private String upPhoto;
    private boolean upPhotoSwitch;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getDepositTypeCode() {
        return depositTypeCode;
    }

    public void setDepositTypeCode(String depositTypeCode) {
        this.depositTypeCode = depositTypeCode;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public int getUpPhotoMinutes() {
        return upPhotoMinutes;
    }

    public void setUpPhotoMinutes(int upPhotoMinutes) {
        this.upPhotoMinutes = upPhotoMinutes;
    }

    public String getUpPhoto() {
        return upPhoto;
    }

    public void setUpPhoto(String upPhoto) {
        this.upPhoto = upPhoto;
    }

    public boolean isUpPhotoSwitch() {
        return upPhotoSwitch;
    }

    public void setUpPhotoSwitch(boolean upPhotoSwitch) {
        this.upPhotoSwitch = upPhotoSwitch;
    }
}
