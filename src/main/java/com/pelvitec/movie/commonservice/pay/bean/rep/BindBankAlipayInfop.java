/*
 * Holds the payout accounts bound to a user: one bank card, the bobi and erc20 fields with a USDT
 * rate, an Alipay account, and a map of further entries of this same type. Gson fills it from the
 * server. As a Parcelable it can be passed between Android components, so writeToParcel and the
 * Parcel constructor must handle the eleven fields in one shared order.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class BindBankAlipayInfop implements Parcelable {
    private String bankAccount;
    private String bankName;
    private String bankUserName;
    private String bankCode;
    private String bobi;
    private String bobiDownUrl;
    private String erc20;
    private double usdtRate;
    private String alipayName;
    private String alipayAccount;
    /**
     * Each value is itself a BindBankAlipayInfop, so parcelling nests these objects inside the
     * map.
     */
    private Map<String, BindBankAlipayInfop> bankcardMap;

    public BindBankAlipayInfop() {
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBobi() {
        return bobi;
    }

    public void setBobi(String bobi) {
        this.bobi = bobi;
    }

    public String getBobiDownUrl() {
        return bobiDownUrl;
    }

    public void setBobiDownUrl(String bobiDownUrl) {
        this.bobiDownUrl = bobiDownUrl;
    }

    public String getErc20() {
        return erc20;
    }

    public void setErc20(String erc20) {
        this.erc20 = erc20;
    }

    public double getUsdtRate() {
        return usdtRate;
    }

    public void setUsdtRate(double usdtRate) {
        this.usdtRate = usdtRate;
    }

    public void setBankcardMap(Map<String, BindBankAlipayInfop> bankcardMap) {
        this.bankcardMap = bankcardMap;
    }

    /**
     * The bound cards keyed "country:currency" (for example "VN:VND"); never null.
     */
    public String getAlipayName() {
        return alipayName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    /**
     * When no map was set, each call returns a new empty HashMap that is not stored. Entries put
     * into it are lost, but callers can iterate the result without a null check.
     */
    public Map<String, BindBankAlipayInfop> getBankcardMap() {
        return bankcardMap == null ? new HashMap<>() : bankcardMap;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankAccount);
        dest.writeString(bankName);
        dest.writeString(bankUserName);
        dest.writeString(bankCode);
        dest.writeString(bobi);
        dest.writeString(bobiDownUrl);
        dest.writeString(erc20);
        dest.writeDouble(usdtRate);
        // writeValue handles the Map and its Parcelable values. It sits between the strings, and
        // the constructor must read it back at exactly this position.
        dest.writeValue(bankcardMap);
        dest.writeString(alipayName);
        dest.writeString(alipayAccount);
    }

    @SuppressWarnings("unchecked")
    protected BindBankAlipayInfop(Parcel in) {
        bankAccount = in.readString();
        bankName = in.readString();
        bankUserName = in.readString();
        bankCode = in.readString();
        bobi = in.readString();
        bobiDownUrl = in.readString();
        erc20 = in.readString();
        usdtRate = in.readDouble();
        // readValue needs this class's loader to rebuild the nested BindBankAlipayInfop values.
        // The cast is unchecked, which the annotation above silences.
        bankcardMap = (Map<String, BindBankAlipayInfop>) in.readValue(getClass().getClassLoader());
        alipayName = in.readString();
        alipayAccount = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a parcelled instance and newArray for typed
     * arrays.
     */
    public static final Creator<BindBankAlipayInfop> CREATOR = new Creator<BindBankAlipayInfop>() {
        @Override
        public BindBankAlipayInfop createFromParcel(Parcel source) {
            return new BindBankAlipayInfop(source);
        }

        @Override
        public BindBankAlipayInfop[] newArray(int size) {
            return new BindBankAlipayInfop[size];
        }
    };
}
