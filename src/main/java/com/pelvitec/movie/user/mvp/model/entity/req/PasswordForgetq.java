/*
 * Holds the five values of a password reset: the account, the country and the verification code
 * say whose password changes, and password is the new one. Callers fill all of them through the
 * setters; nothing here checks them, and unset strings stay null.
 */
package com.pelvitec.movie.user.mvp.model.entity.req;

/**
 * Request of a password reset with a verification code.
 */
public class PasswordForgetq {

    private int accountType;
    private String account;
    private String country;
    /**
     * The verification code sent to the account, kept as entered.
     */
    private String captcha;
    private String password;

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
