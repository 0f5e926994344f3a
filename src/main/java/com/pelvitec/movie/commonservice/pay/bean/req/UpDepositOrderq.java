package com.pelvitec.movie.commonservice.pay.bean.req;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UpDepositOrderq {
    private String orderId;
    private String imgPath;

    public UpDepositOrderq() {
    }

    public UpDepositOrderq(String orderId, String imgPath) {
        this.orderId = orderId;
        this.imgPath = imgPath;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
