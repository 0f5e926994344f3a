/*
 * A mutable request holder for a code log-in: callers fill all four fields through the setters
 * before sending it. Unset strings stay null.
 */
package com.pelvitec.movie.user.mvp.model.entity.req;

/**
 * Request of a log-in with a verification code.
 */
public class FastLoginq {

    /**
     * A plain int code with no checks here; it is 0 if never set.
     */
    private int accountType;
    private String phone;
    private String country;
    private String captcha;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
