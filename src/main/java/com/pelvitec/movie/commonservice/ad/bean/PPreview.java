/*
 * Pairs a preview URL with a list of integers named second and makes both Parcelable, url first
 * and the list after it.
 */
package com.pelvitec.movie.commonservice.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PPreview implements Parcelable {
    private String url;
    private List<Integer> second;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Integer> getSecond() {
        return second;
    }

    public void setSecond(List<Integer> second) {
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // writeList stores each Integer with a type tag; the constructor reads the list back after
        // url using the Integer class loader.
        dest.writeList(this.second);
    }

    public PPreview() {
    }

    protected PPreview(Parcel in) {
        this.url = in.readString();
        // A new ArrayList is assigned before readList fills it, so after unparceling second is
        // always an ArrayList, whatever List type was set before writing.
        this.second = new ArrayList<Integer>();
        in.readList(this.second, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PPreview> CREATOR = new Parcelable.Creator<PPreview>() {
        @Override
        public PPreview createFromParcel(Parcel source) {
            return new PPreview(source);
        }

        @Override
        public PPreview[] newArray(int size) {
            return new PPreview[size];
        }
    };
}
