/*
 * Carries a fragment's route and arguments between screens through a Parcel. The Parcel
 * constructor reads path, bundle and pageType in the same order writeToParcel writes them, so the
 * two must change together or every later field is read from the wrong place.
 */
package com.pelvitec.movie.commondata.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page to open as a fragment in its own screen: the fragment's route path, its arguments and
 * the kind of page (-1 when not set).
 */
public class PagerData implements Parcelable {
    private String path;
    private Bundle bundle;
    /**
     * Stays -1 unless setPageType is called after construction, and keeps its value across
     * parcelling because it is written too.
     */
    private int pageType = -1;

    public PagerData(String path, Bundle bundle) {
        this.path = path;
        this.bundle = bundle;
    }

    protected PagerData(Parcel in) {
        path = in.readString();
        // Reads with the loader of PagerData's class so that the app's own Parcelable values
        // inside the arguments can be restored.
        bundle = in.readBundle(getClass().getClassLoader());
        pageType = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeBundle(bundle);
        dest.writeInt(pageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PagerData> CREATOR = new Creator<PagerData>() {
        @Override
        public PagerData createFromParcel(Parcel in) {
            return new PagerData(in);
        }

        @Override
        public PagerData[] newArray(int size) {
            return new PagerData[size];
        }
    };
}
