/*
 * Request body for binding a payout bank card, as string fields each with a getter and setter. No
 * field is checked or derived, so every value is sent exactly as the caller set it, and unset ones
 * stay null.
 */
package com.pelvitec.movie.pay.mvp.model.entity.req;

/**
 * A payout bank card to bind (setBindBankInfo, bindBankcards).
 */
public class BindBankInfoq {
    private String bankAccount;
    private String bankUserName;
    /**
     * The display name and the bank code are separate fields; nothing here checks that they name
     * the same bank.
     */
    private String bankName;
    private String bankCode;
    /**
     * bankOpen, bankProvince and bankCity describe where the account was opened; each is free
     * text.
     */
    private String bankOpen;
    private String bankProvince;
    private String bankCity;
    /**
     * Same names and String types as BankCountry's country and currencyCode, so a chosen
     * BankCountry's values can be copied straight across.
     */
    private String country;
    /**
     * The same kind of code that LiveConfigIncomep.isCNYBank compares with "CNY".
     */
    private String currencyCode;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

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

    public String getBankOpen() {
        return bankOpen;
    }

    public void setBankOpen(String bankOpen) {
        this.bankOpen = bankOpen;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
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
