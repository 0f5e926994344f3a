package com.pelvitec.movie.commonservice.pay.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PaymentResultp {
    private int status;
    private String businessOrderId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    /** status 1: the order is paid. */
    public boolean isSuc() {
        return status == 1;
    }

    /** status 2: the payment failed. Any other status means it is still unpaid. */
    public boolean isFail() {
        return status == 2;
    }
}
