/*
 * Holds the withdrawal details that PayModelService.getAgentCaseInInfo takes as its request.
 * Values pass straight through setters and getters with no check on amount, account or codes.
 */
package com.pelvitec.movie.commonservice.pay.bean.req;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CaseInq {
    /**
     * String fields left unset stay null, and Gson's default leaves null fields out of the JSON it
     * writes.
     */
    private String withdrawWay;
    /**
     * An int, so no fractional amount can be expressed; if never set it is written as 0.
     */
    private int withdrawAmount;
    private String withdrawFullname;
    private String withdrawAccount;
    private String currencyCode;
    private String country;

    public String getWithdrawWay() {
        return withdrawWay;
    }

    public void setWithdrawWay(String withdrawWay) {
        this.withdrawWay = withdrawWay;
    }

    public int getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(int withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawFullname() {
        return withdrawFullname;
    }

    public void setWithdrawFullname(String withdrawFullname) {
        this.withdrawFullname = withdrawFullname;
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
