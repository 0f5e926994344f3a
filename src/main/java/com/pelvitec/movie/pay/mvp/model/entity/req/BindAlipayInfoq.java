/*
 * Request body for binding an Alipay payout account: the holder's name and account, each with a
 * getter and setter and no checks.
 */
package com.pelvitec.movie.pay.mvp.model.entity.req;

/**
 * An Alipay payout account to bind (setBindAlipayInfo).
 */
public class BindAlipayInfoq {
    private String alipayName;
    private String alipayAccount;

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}
