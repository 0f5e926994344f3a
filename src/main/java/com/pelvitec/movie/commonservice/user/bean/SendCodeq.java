/*
 * Carries the values for sending a code: two int types, the account and its country, each stored
 * through a plain setter.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SendCodeq {

    private int accountType;
    /**
     * type and accountType are both 0 until set, and because they are ints they are written even
     * when left at 0.
     */
    private int type;
    private String account;
    private String country;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
