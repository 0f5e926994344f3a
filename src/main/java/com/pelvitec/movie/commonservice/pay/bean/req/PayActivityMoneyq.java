package com.pelvitec.movie.commonservice.pay.bean.req;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PayActivityMoneyq {
    private int activityId;
    private int amount;

    public PayActivityMoneyq() {
    }

    public PayActivityMoneyq(int activityId, int amount) {
        this.activityId = activityId;
        this.amount = amount;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
