/*
 * Carries two ints, a show value and a current page number, and can be passed between screens as a
 * Parcelable. writeToParcel writes isShow and then currentPage, and the Parcel constructor reads
 * them back in that order, mapping a null read to 0.
 */
package com.pelvitec.movie.commonservice.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class VideoPageListBean implements Parcelable {

    private int isShow;
    private int currentPage;

    /**
     * isShow is an int, not a boolean, so callers compare the raw number themselves.
     */
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public VideoPageListBean() {
    }

    @SuppressWarnings("unchecked")
    protected VideoPageListBean(Parcel in) {
        Integer v_isShow = (Integer) in.readValue(getClass().getClassLoader());
        this.isShow = v_isShow == null ? 0 : v_isShow;
        Integer v_currentPage = (Integer) in.readValue(getClass().getClassLoader());
        this.currentPage = v_currentPage == null ? 0 : v_currentPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isShow);
        dest.writeValue(this.currentPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoPageListBean> CREATOR = new Creator<VideoPageListBean>() {
        @Override
        public VideoPageListBean createFromParcel(Parcel source) {
            return new VideoPageListBean(source);
        }

        @Override
        public VideoPageListBean[] newArray(int size) {
            return new VideoPageListBean[size];
        }
    };
}
