/*
 * Request body for PayModelService.getOrderInfo, which answers with a PayResultp. Fields go in
 * through setters and carry no checks.
 */
package com.pelvitec.movie.commonservice.pay.bean.req;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PayResultq {
    private int goodsId;
    /**
     * Like goodsId, fixedAmount and thirdAmount, this int defaults to 0 and is written as 0 if the
     * caller never sets it.
     */
    private int payWay;
    private int fixedAmount;
    private int thirdAmount;
    /**
     * Both third-party strings stay null unless set, and Gson's default then omits them from the
     * JSON.
     */
    private String thirdCode;
    private String thirdOrderId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(int fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public int getThirdAmount() {
        return thirdAmount;
    }

    public void setThirdAmount(int thirdAmount) {
        this.thirdAmount = thirdAmount;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }
}
