package com.pelvitec.movie.commonservice.pay.bean.req;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PaymentTypeq {
    private String currencyCode;
    private int type;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
