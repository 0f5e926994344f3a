/*
 * A registration request that can also travel between screens inside an Intent or Bundle as a
 * Parcelable. Its seven fields are filled through the setters, then written by writeToParcel and
 * rebuilt by the Parcel constructor through CREATOR.
 */
package com.pelvitec.movie.user.mvp.model.entity.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of a registration with a verification code; handed to the invitation-code screen as a Parcelable.
 */
public class Registerq implements Parcelable {

    private int accountType;
    private String account;
    private String country;
    private String captcha;
    private String password;
    private String withdrawPwd;
    private String code;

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

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWithdrawPwd() {
        return withdrawPwd;
    }

    public void setWithdrawPwd(String withdrawPwd) {
        this.withdrawPwd = withdrawPwd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * A no-argument constructor so callers can build an empty request and fill it through the
     * setters.
     */
    public Registerq() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (the int, then the six strings).
     * Adding, removing or reordering a field on one side only shifts every later value into the
     * wrong field.
     */
    protected Registerq(Parcel in) {
        accountType = in.readInt();
        account = in.readString();
        country = in.readString();
        captcha = in.readString();
        password = in.readString();
        withdrawPwd = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset strings survive the round trip as null.
        dest.writeInt(accountType);
        dest.writeString(account);
        dest.writeString(country);
        dest.writeString(captcha);
        dest.writeString(password);
        dest.writeString(withdrawPwd);
        dest.writeString(code);
    }

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels the object, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<Registerq> CREATOR = new Creator<Registerq>() {
        @Override
        public Registerq createFromParcel(Parcel in) {
            return new Registerq(in);
        }

        @Override
        public Registerq[] newArray(int size) {
            return new Registerq[size];
        }
    };
}
