/*
 * Holds one address string per video resolution (360P, 480P, 720P, 1080P) plus a free entry, bound
 * from JSON keys that begin with a digit, and is Parcelable so PVideoAddr can write it as a child.
 * getLabel picks one resolution by a numeric level.
 */
package com.pelvitec.movie.commonservice.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IpfsMapBean implements Parcelable{
    @SerializedName(value = "360P")
    private String v360P;
    @SerializedName(value = "480P")
    private String v480P;
    @SerializedName(value = "720P")
    private String v720P;
    @SerializedName(value = "1080P")
    private String v1080P;

     public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    private String free;

    public String getV360P() {
        return v360P;
    }

    public void setV360P(String v360P) {
        this.v360P = v360P;
    }

    public String getV480P() {
        return v480P;
    }

    public void setV480P(String v480P) {
        this.v480P = v480P;
    }

    public String getV720P() {
        return v720P;
    }

    public void setV720P(String v720P) {
        this.v720P = v720P;
    }

    public String getV1080P() {
        return v1080P;
    }

    public void setV1080P(String v1080P) {
        this.v1080P = v1080P;
    }

    /**
     * Maps level 1 to 360P, 2 to 480P, 3 to 720P and 4 to 1080P, e.g. getLabel(3) returns v720P.
     * Any other level, such as 0 or 5, returns an empty string, while a valid level whose field
     * was never set returns null; free is never returned here.
     */
    public String getLabel(int level){
        switch (level){
            case 1:
                return v360P;
            case 2:
                return v480P;
            case 3:
                return  v720P;
            case 4:
                return v1080P;
            default:
                return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four resolutions then free; the Parcel constructor must read in this same order.
        dest.writeString(this.v360P);
        dest.writeString(this.v480P);
        dest.writeString(this.v720P);
        dest.writeString(this.v1080P);
        dest.writeString(this.free);
    }

    public IpfsMapBean() {
    }

    protected IpfsMapBean(Parcel in) {
        this.v360P = in.readString();
        this.v480P = in.readString();
        this.v720P = in.readString();
        this.v1080P = in.readString();
        this.free = in.readString();
    }

    public static final Parcelable.Creator<IpfsMapBean> CREATOR = new Parcelable.Creator<IpfsMapBean>() {
        @Override
        public IpfsMapBean createFromParcel(Parcel source) {
            return new IpfsMapBean(source);
        }

        @Override
        public IpfsMapBean[] newArray(int size) {
            return new IpfsMapBean[size];
        }
    };

    @Override
    public String toString() {
        // Keys use the Java field names such as v360P, not the JSON names such as 360P.
        return  "{" +
                "\"v360P\":" + "\"" + v360P + "\"" + "," +
                "\"v480P\":" + "\"" + v480P + "\"" + "," +
                "\"v720P\":" + "\"" + v720P + "\"" + "," +
                "\"v1080P\":" + "\"" + v1080P + "\"" + "," +
                "\"free\":" + "\"" + free + "\"" +
                "}";
    }
}
