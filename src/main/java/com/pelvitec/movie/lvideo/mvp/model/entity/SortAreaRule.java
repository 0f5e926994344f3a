/*
 * Carries the sort order of the uploads area between Android components as a Parcelable holding a
 * single int. writeToParcel writes sortType and the Parcel constructor reads it back, so CREATOR
 * rebuilds an equal rule on the other side.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order of the uploads area (0 newest, 1 most played, 2 most liked).
 */
public class SortAreaRule implements Parcelable {
    private int sortType;

    public SortAreaRule(int sortType) {
        this.sortType = sortType;
    }

    protected SortAreaRule(Parcel in) {
        // Reads the single int that writeToParcel wrote; adding a field means writing and reading
        // it in the same position in both methods.
        this.sortType = in.readInt();
    }

    public static final Creator<SortAreaRule> CREATOR = new Creator<SortAreaRule>() {
        @Override
        public SortAreaRule createFromParcel(Parcel in) {
            return new SortAreaRule(in);
        }

        @Override
        public SortAreaRule[] newArray(int size) {
            return new SortAreaRule[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sortType);
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
