package com.pelvitec.movie.commonservice.pay.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ExternalPayResult {
    private String externalPayType;
    private String resultCode;
    private String resultCodeDesc;
    private String value;

    public String getExternalPayType() {
        return externalPayType;
    }

    public void setExternalPayType(String externalPayType) {
        this.externalPayType = externalPayType;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCodeDesc() {
        return resultCodeDesc;
    }

    public void setResultCodeDesc(String resultCodeDesc) {
        this.resultCodeDesc = resultCodeDesc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The EEPay balance (answer of a balance request). */
    private double balance;

    public double getBalance() {
        return balance;
    }
}
