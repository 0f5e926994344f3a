/*
 * Carries a tag's list query, an order type and a tag name, as a Parcelable. writeToParcel writes
 * the int and then the String, and the Parcel constructor reads them in the same order, so CREATOR
 * restores both values. A null tagName goes through the parcel and comes back as null.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The rule of a tag's video list: the order and the tag.
 */
public class SortRule implements Parcelable {
    /**
     * The order of the list, as a raw int with no constants or checks here.
     */
    private int type;
    private String tagName;

    public SortRule(int type, String tagName) {
        this.type = type;
        this.tagName = tagName;
    }

    protected SortRule(Parcel in) {
        this.type = in.readInt();
        // readString must come after readInt because writeToParcel writes the int first; it
        // returns null where a null String was written.
        this.tagName = in.readString();
    }

    public static final Creator<SortRule> CREATOR = new Creator<SortRule>() {
        @Override
        public SortRule createFromParcel(Parcel in) {
            return new SortRule(in);
        }

        @Override
        public SortRule[] newArray(int size) {
            return new SortRule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written before the tag name, which is the order the Parcel constructor
        // depends on.
        dest.writeInt(type);
        dest.writeString(tagName);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
