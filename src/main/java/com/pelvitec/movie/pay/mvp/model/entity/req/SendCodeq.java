/*
 * A plain request bean with one get/set pair per field and no checks of its own; the caller fills
 * it before it is sent.
 */
package com.pelvitec.movie.pay.mvp.model.entity.req;

/**
 * Asks for a captcha sent to the account (getSendCode; type 7 the pay password), or checks one (checkSmsCaptcha).
 */
public class SendCodeq {
    private String account;
    private String country;
    /**
     * Boxed, so it stays null until a caller sets it.
     */
    private Integer accountType;
    /**
     * Primitive, so an unset type reads 0; 7 asks for the pay-password captcha.
     */
    private int type;
    private String captcha;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
