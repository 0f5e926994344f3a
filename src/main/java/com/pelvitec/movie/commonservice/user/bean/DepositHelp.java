/*
 * Holds deposit help content (a file address, a web address and a text) and implements Parcelable
 * so it can travel in Android Intents and Bundles. The Parcel constructor reads the three strings
 * in the same order that writeToParcel writes them.
 */
package com.pelvitec.movie.commonservice.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class DepositHelp implements Parcelable {

    private String fileAddress;
    private String webAddress;
    private String text;

    public DepositHelp() {
    }

    /**
     * The read order must match writeToParcel exactly. Reordering one side alone shifts each
     * string into the wrong field.
     */
    protected DepositHelp(Parcel in) {
        fileAddress = in.readString();
        webAddress = in.readString();
        text = in.readString();
    }

    /**
     * Android's unmarshalling finds the class through this public static CREATOR field.
     */
    public static final Creator<DepositHelp> CREATOR = new Creator<DepositHelp>() {
        @Override
        public DepositHelp createFromParcel(Parcel in) {
            return new DepositHelp(in);
        }

        @Override
        public DepositHelp[] newArray(int size) {
            return new DepositHelp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileAddress);
        dest.writeString(webAddress);
        dest.writeString(text);
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The description is shown when there is one. */
    public boolean showDes() {
        // A null or empty text gives false, while a text of only spaces still gives true.
        return text != null && !text.isEmpty();
    }
}
