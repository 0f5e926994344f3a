/*
 * Carries the values of a phone or account check: the account type, the account, a captcha, a code
 * and a country, each set and read through plain accessors.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PhoneCheckq {

    /**
     * An int, so Gson always writes it when serializing, while any String left null is left out by
     * default.
     */
    private int accountType;
    private String account;
    private String captcha;
    private String code;
    private String country;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
