/*
 * Holds one question and its answer, and can travel in a Parcel: writeToParcel writes title and
 * then answer, and the Parcel constructor reads them back in that same order.
 */
package com.pelvitec.movie.commonservice.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Questionp implements Parcelable {

    private String title;
    private String answer;

    public Questionp() {
    }

    /**
     * These reads must keep the order of writeToParcel; swapping them would put the answer into
     * the title.
     */
    protected Questionp(Parcel in) {
        title = in.readString();
        answer = in.readString();
    }

    /**
     * Android looks up this exact public static field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<Questionp> CREATOR = new Creator<Questionp>() {
        @Override
        public Questionp createFromParcel(Parcel in) {
            return new Questionp(in);
        }

        @Override
        public Questionp[] newArray(int size) {
            return new Questionp[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(answer);
    }
}
