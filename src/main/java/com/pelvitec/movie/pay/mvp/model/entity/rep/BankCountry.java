package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * A country whose banks take withdrawals (allBankCountry): its code, name and currency.
 */
public class BankCountry {
    private String country;
    private String countryName;
    private String currencyCode;

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
