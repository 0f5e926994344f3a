/*
 * Describes one entry with a highlight flag, an id and an optional StartEndTime, and lets Android
 * move it between screens as a Parcelable. The outer class writes its three fields with writeValue
 * and reads them back in the same order. The nested StartEndTime is written through writeValue as
 * a Parcelable and comes back through readValue using this class's loader.
 */
package com.pelvitec.movie.commonservice.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class VideoListBean implements Parcelable {

    private boolean isHighlight;
    private int id;
    private StartEndTime startEndTime;

    /**
     * The getter is named isIsHighlight because the field already starts with "is".
     */
    public boolean isIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(boolean isHighlight) {
        this.isHighlight = isHighlight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public StartEndTime getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(StartEndTime startEndTime) {
        this.startEndTime = startEndTime;
    }

    public VideoListBean() {
    }

    @SuppressWarnings("unchecked")
    protected VideoListBean(Parcel in) {
        // A null Boolean read falls back to false so that unboxing cannot throw.
        Boolean v_isHighlight = (Boolean) in.readValue(getClass().getClassLoader());
        this.isHighlight = v_isHighlight == null ? false : v_isHighlight;
        Integer v_id = (Integer) in.readValue(getClass().getClassLoader());
        this.id = v_id == null ? 0 : v_id;
        // readValue rebuilds the nested object through StartEndTime.CREATOR, and a null written
        // here comes back as null.
        this.startEndTime = (StartEndTime) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isHighlight);
        dest.writeValue(this.id);
        dest.writeValue(this.startEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
        @Override
        public VideoListBean createFromParcel(Parcel source) {
            return new VideoListBean(source);
        }

        @Override
        public VideoListBean[] newArray(int size) {
            return new VideoListBean[size];
        }
    };

    /** Start and end of the highlight, in seconds. */
    public static class StartEndTime implements Parcelable {
        /**
         * s and e have no setters, so they are filled only by parsing or by the Parcel constructor
         * and otherwise stay 0.
         */
        private int s;
        private int e;

        public int getS() {
            return s;
        }

        public int getE() {
            return e;
        }

        public StartEndTime() {
        }

        /**
         * Unlike the outer class, this constructor reads raw ints with readInt, so there is no
         * null case and the order must match writeToParcel exactly.
         */
        protected StartEndTime(Parcel in) {
            s = in.readInt();
            e = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(s);
            dest.writeInt(e);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StartEndTime> CREATOR = new Creator<StartEndTime>() {
            @Override
            public StartEndTime createFromParcel(Parcel source) {
                return new StartEndTime(source);
            }

            @Override
            public StartEndTime[] newArray(int size) {
                return new StartEndTime[size];
            }
        };
    }
}
