/*
 * Holds a server's answer to a payment request: the pay type, a URL with an html flag, the
 * business order id, the price and type, and data for an SDK payment. Gson sets every field from
 * the JSON key of the same name, except v365Pay.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;

import com.google.gson.annotations.SerializedName;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PayResultp {
    private String payType;
    private String payUrl;
    private String businessOrderId;
    private boolean html;
    /**
     * The JSON key is is365Pay. The field adds a leading letter because a Java identifier can't
     * start with a digit, and its accessors are is365Pay and set365Pay.
     */
    @SerializedName("is365Pay")
    private boolean v365Pay;
    private int price;
    private int type;
    private String sdkType;
    private String sdkOrderInfo;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public boolean isHtml() {
        return html;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }

    public boolean is365Pay() {
        return v365Pay;
    }

    public void set365Pay(boolean v365Pay) {
        this.v365Pay = v365Pay;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public String getSdkOrderInfo() {
        return sdkOrderInfo;
    }

    public void setSdkOrderInfo(String sdkOrderInfo) {
        this.sdkOrderInfo = sdkOrderInfo;
    }
}
