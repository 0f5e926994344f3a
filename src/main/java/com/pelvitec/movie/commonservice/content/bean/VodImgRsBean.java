/*
 * Holds five strings, named after horizontal, vertical and cycle large variants and vertically and
 * horizontal paths, and can move between screens as a Parcelable. Each field is written with
 * writeValue and read back with readValue in the same order, then cast to String. Any of them may
 * be null, both in the server data and after a round trip, since writeValue records a null and
 * readValue returns it.
 */
package com.pelvitec.movie.commonservice.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class VodImgRsBean implements Parcelable {

    private String horizontalLarge;
    private String verticalLarge;
    private String cycleLarge;
    private String verticallyPath;
    private String horizontalPath;

    public String getHorizontalLarge() {
        return horizontalLarge;
    }

    public void setHorizontalLarge(String horizontalLarge) {
        this.horizontalLarge = horizontalLarge;
    }

    public String getVerticalLarge() {
        return verticalLarge;
    }

    public void setVerticalLarge(String verticalLarge) {
        this.verticalLarge = verticalLarge;
    }

    public String getCycleLarge() {
        return cycleLarge;
    }

    public void setCycleLarge(String cycleLarge) {
        this.cycleLarge = cycleLarge;
    }

    public String getVerticallyPath() {
        return verticallyPath;
    }

    public void setVerticallyPath(String verticallyPath) {
        this.verticallyPath = verticallyPath;
    }

    public String getHorizontalPath() {
        return horizontalPath;
    }

    public void setHorizontalPath(String horizontalPath) {
        this.horizontalPath = horizontalPath;
    }

    public VodImgRsBean() {
    }

    @SuppressWarnings("unchecked")
    protected VodImgRsBean(Parcel in) {
        // The order must match writeToParcel. Because all five fields are Strings, swapping two of
        // them in only one method would not throw; the values would silently end up in the wrong
        // fields.
        this.horizontalLarge = (String) in.readValue(getClass().getClassLoader());
        this.verticalLarge = (String) in.readValue(getClass().getClassLoader());
        this.cycleLarge = (String) in.readValue(getClass().getClassLoader());
        this.verticallyPath = (String) in.readValue(getClass().getClassLoader());
        this.horizontalPath = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.horizontalLarge);
        dest.writeValue(this.verticalLarge);
        dest.writeValue(this.cycleLarge);
        dest.writeValue(this.verticallyPath);
        dest.writeValue(this.horizontalPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field Android looks up by name to rebuild a VodImgRsBean from a Parcel.
     */
    public static final Creator<VodImgRsBean> CREATOR = new Creator<VodImgRsBean>() {
        @Override
        public VodImgRsBean createFromParcel(Parcel source) {
            return new VodImgRsBean(source);
        }

        @Override
        public VodImgRsBean[] newArray(int size) {
            return new VodImgRsBean[size];
        }
    };
}
