/*
 * Holds one withdrawal order as mutable fields, each with a getter and setter; no value is checked
 * or derived here.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * One withdrawal order (getAgentCashInCurrencyOrder): amount in cents, account, time, state, and whether it may be cancelled or has a review reason to show.
 */
public class CashInOrderp {
    private String orderId;
    /**
     * Whole cents in a long, so there is no fractional part; 12345 is shown as 123.45 once divided
     * by 100.
     */
    private long amount;
    private String account;
    private String time;
    /**
     * The numeric state and its text stateName are set separately, so nothing here keeps the two
     * in step.
     */
    private int state;
    private String stateName;
    /**
     * Defaults to false, so an order offers no cancel action unless this is set.
     */
    private boolean cancel;
    /**
     * show gates the display of resultMsg; both default to false and null, and nothing here makes
     * resultMsg non-null when show is true.
     */
    private boolean show;
    private String resultMsg;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
