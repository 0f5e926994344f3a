/*
 * Describes one order in the lists that PayModelService.feedbackFindOrders returns page by page.
 */
package com.pelvitec.movie.commonservice.pay.bean.req;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class FeedBackOrderInfo {
    private String orderId;
    private String name;
    /**
     * Kept as a string, so it is shown as sent without numeric parsing.
     */
    private String orderAmount;
    /**
     * Boxed Long, so it is null when the key is absent, and unboxing it unchecked throws.
     */
    private Long orderTime;
    /**
     * Primitive, so a missing status reads as 0.
     */
    private int orderStatusInt;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderStatusInt() {
        return orderStatusInt;
    }

    public void setOrderStatusInt(int orderStatusInt) {
        this.orderStatusInt = orderStatusInt;
    }
}
