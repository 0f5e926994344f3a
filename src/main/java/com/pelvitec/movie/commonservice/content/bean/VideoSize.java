/*
 * Holds five int values, named free, 360P, 480P, 720P and 1080P, and can move between screens as a
 * Parcelable. The setters store any int, including negative ones, without checks. writeToParcel
 * writes the five fields in that order and the Parcel constructor reads them back in the same
 * order, so a new field must be added to both at the same position.
 */
package com.pelvitec.movie.commonservice.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class VideoSize implements Parcelable {

    private int free;
    private int v360P;
    private int v480P;
    private int v720P;
    private int v1080P;

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getV360P() {
        return v360P;
    }

    public void setV360P(int v360P) {
        this.v360P = v360P;
    }

    public int getV480P() {
        return v480P;
    }

    public void setV480P(int v480P) {
        this.v480P = v480P;
    }

    public int getV720P() {
        return v720P;
    }

    public void setV720P(int v720P) {
        this.v720P = v720P;
    }

    public int getV1080P() {
        return v1080P;
    }

    public void setV1080P(int v1080P) {
        this.v1080P = v1080P;
    }

    public VideoSize() {
    }

    @SuppressWarnings("unchecked")
    protected VideoSize(Parcel in) {
        // Each slot is read as a boxed Integer and a null falls back to 0. Because all five slots
        // are Integers, changing the order in only one method would not throw; the values would
        // silently land in the wrong fields.
        Integer v_free = (Integer) in.readValue(getClass().getClassLoader());
        this.free = v_free == null ? 0 : v_free;
        Integer v_v360P = (Integer) in.readValue(getClass().getClassLoader());
        this.v360P = v_v360P == null ? 0 : v_v360P;
        Integer v_v480P = (Integer) in.readValue(getClass().getClassLoader());
        this.v480P = v_v480P == null ? 0 : v_v480P;
        Integer v_v720P = (Integer) in.readValue(getClass().getClassLoader());
        this.v720P = v_v720P == null ? 0 : v_v720P;
        Integer v_v1080P = (Integer) in.readValue(getClass().getClassLoader());
        this.v1080P = v_v1080P == null ? 0 : v_v1080P;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue adds a type tag before each int, which readValue needs in order to return an
        // Integer.
        dest.writeValue(this.free);
        dest.writeValue(this.v360P);
        dest.writeValue(this.v480P);
        dest.writeValue(this.v720P);
        dest.writeValue(this.v1080P);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field Android looks up by name to rebuild a VideoSize from a Parcel.
     */
    public static final Creator<VideoSize> CREATOR = new Creator<VideoSize>() {
        @Override
        public VideoSize createFromParcel(Parcel source) {
            return new VideoSize(source);
        }

        @Override
        public VideoSize[] newArray(int size) {
            return new VideoSize[size];
        }
    };
}
