/*
 * Holds one rank entry and can travel in a Bundle or Intent as a Parcelable. writeToParcel and the
 * Parcel constructor move the four fields in one fixed order, and CREATOR rebuilds instances from
 * a parcel.
 */
package com.pelvitec.movie.commonservice.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class RankInfo implements Parcelable {
    private int id;
    private String name;
    private String coverImg;
    private int type;

    public RankInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, coverImg, type. The Parcel constructor must read them back in
        // exactly this order and with the same types, or every later field shifts.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(coverImg);
        dest.writeInt(type);
    }

    @SuppressWarnings("unchecked")
    protected RankInfo(Parcel in) {
        id = in.readInt();
        // writeString accepts null, so a null name or coverImg comes back as null here.
        name = in.readString();
        coverImg = in.readString();
        type = in.readInt();
    }

    /**
     * Android finds this field by name to unparcel the class, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<RankInfo> CREATOR = new Creator<RankInfo>() {
        @Override
        public RankInfo createFromParcel(Parcel source) {
            return new RankInfo(source);
        }

        @Override
        public RankInfo[] newArray(int size) {
            return new RankInfo[size];
        }
    };
}
