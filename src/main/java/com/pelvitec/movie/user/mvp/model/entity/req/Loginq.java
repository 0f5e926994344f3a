/*
 * Holds the four values of a password log-in. A caller fills them through the setters, and the
 * whole object is sent as it stands, so renaming a field changes the request. Nothing here checks
 * or trims the values.
 */
package com.pelvitec.movie.user.mvp.model.entity.req;

/**
 * Request of a password log-in (Gson field names as the server reads them).
 */
public class Loginq {

    private int accountType;
    private String account;
    private String country;
    /**
     * Kept exactly as the caller passes it.
     */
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
