package com.pelvitec.movie.pay.mvp.model.entity.req;

/**
 * A new login or pay password (setPassword): the old one, or the captcha sent to the account (accountType 0 phone, 1 e-mail).
 */
public class ModifyPasswordq {
    private String prePassword;
    private String password;
    private String captcha;
    private Integer accountType;

    public String getPrePassword() {
        return prePassword;
    }

    public void setPrePassword(String prePassword) {
        this.prePassword = prePassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }
}
