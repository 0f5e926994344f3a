package com.pelvitec.movie.net.mvp.model.entity;

/**
 * Startup request: the verification code typed by the user, when the server asked for one.
 */
public class Startup {

    private String captchaCode;

    public String getCaptchaCode() {
        return captchaCode;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }
}
