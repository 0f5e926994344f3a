/*
 * Holds one tag's id and name and lets it move between Android components as a Parcelable.
 * writeToParcel writes the id and then the name, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.pelvitec.movie.commonservice.operation.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class VodTagLog implements Parcelable {
    private int id;
    private String name;

    public VodTagLog() {
    }

    public VodTagLog(int id, String name) {
        this.id = id;
        this.name = name;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this write order; changing the order, or adding a
        // field on one side only, misreads every later value.
        dest.writeInt(id);
        dest.writeString(name);
    }

    @SuppressWarnings("unchecked")
    protected VodTagLog(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances.
     */
    public static final Creator<VodTagLog> CREATOR = new Creator<VodTagLog>() {
        @Override
        public VodTagLog createFromParcel(Parcel source) {
            return new VodTagLog(source);
        }

        @Override
        public VodTagLog[] newArray(int size) {
            return new VodTagLog[size];
        }
    };
}
