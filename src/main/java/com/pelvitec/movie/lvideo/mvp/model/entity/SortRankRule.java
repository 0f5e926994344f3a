/*
 * Carries a ranking page's query, a period and a ranked quantity, as a Parcelable of two ints. The
 * TYPE_ constants give the values used for queryType. writeToParcel writes dateType then
 * queryType, and the Parcel constructor reads them in that same order, so a round trip through
 * CREATOR restores both fields.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The rule of a ranking page: the period (1 day, 2 week, 3 month, ...) and what is ranked.
 */
public class SortRankRule implements Parcelable {
    /** Ranked by plays. */
    public static final int TYPE_PLAY = 2;
    /** Ranked by likes. */
    public static final int TYPE_LIKE = 3;
    /** Ranked by comments. */
    public static final int TYPE_COMMENT = 4;
    /** The newest first. */
    public static final int TYPE_NEW = 5;

    /**
     * The period code; only the class comment names its values, and the code checks none of them.
     */
    private int dateType;
    /**
     * Meant to hold one of the TYPE_ constants; any other int is stored and sent unchanged.
     */
    private int queryType;

    public SortRankRule(int dateType, int queryType) {
        this.dateType = dateType;
        this.queryType = queryType;
    }

    protected SortRankRule(Parcel in) {
        // The order must match writeToParcel: dateType first, then queryType. Swapping the two
        // reads would silently exchange the fields, because both are ints.
        this.dateType = in.readInt();
        this.queryType = in.readInt();
    }

    public static final Creator<SortRankRule> CREATOR = new Creator<SortRankRule>() {
        @Override
        public SortRankRule createFromParcel(Parcel in) {
            return new SortRankRule(in);
        }

        @Override
        public SortRankRule[] newArray(int size) {
            return new SortRankRule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them back.
        dest.writeInt(dateType);
        dest.writeInt(queryType);
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
