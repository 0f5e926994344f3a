/*
 * Carries one bank entry as four strings: its name, code, country and currency code. Gson fills
 * the fields by name and the getters return them unchanged, so any field missing from the server
 * reply stays null.
 */
package com.pelvitec.movie.commonservice.pay.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class BankInfop {
    private String bankName;
    private String bankCode;
    private String country;
    private String currencyCode;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
