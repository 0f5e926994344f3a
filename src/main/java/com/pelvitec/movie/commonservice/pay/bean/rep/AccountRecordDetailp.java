/*
 * Holds one entry of an account's transaction list: order id, name, amount, creation time and
 * income type. Gson sets each field from the key of the same name, and the getters return it as
 * is.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AccountRecordDetailp {
    private String orderId;
    private String name;
    /**
     * Kept as the raw long the server sends; this class does no unit conversion on it.
     */
    private long amount;
    /**
     * A raw long; any formatting into a date happens outside this class.
     */
    private long createTime;
    private int incomeType;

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

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }
}
