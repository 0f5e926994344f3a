/*
 * Carries the filter of a recharge-record page between screens as a Parcelable of three ints. Each
 * int defaults to 0, so a new filter asks for business type 0, meaning all. The Parcel constructor
 * reads the ints in the order writeToParcel writes them.
 */
package com.pelvitec.movie.pay.mvp.model.entity.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The filter of a recharge-record page (getPaymentInfo): pay way, order state, business type (0 all, 2 VIP, 4 wallet).
 */
public class OrderRecordq implements Parcelable {
    private int payWay;
    private int state;
    /**
     * Only the values 0, 2 and 4 are named; any other int passes through unchecked.
     */
    private int bussinessType;

    public OrderRecordq() {
    }

    /**
     * Reads payWay, state and bussinessType in that order; the order must stay identical to
     * writeToParcel.
     */
    protected OrderRecordq(Parcel in) {
        payWay = in.readInt();
        state = in.readInt();
        bussinessType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three are primitives written with writeInt, so they cannot be null and are restored
        // exactly.
        dest.writeInt(payWay);
        dest.writeInt(state);
        dest.writeInt(bussinessType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors to flag.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds the filter from a Parcel.
     */
    public static final Creator<OrderRecordq> CREATOR = new Creator<OrderRecordq>() {
        @Override
        public OrderRecordq createFromParcel(Parcel in) {
            return new OrderRecordq(in);
        }

        @Override
        public OrderRecordq[] newArray(int size) {
            return new OrderRecordq[size];
        }
    };

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(int bussinessType) {
        this.bussinessType = bussinessType;
    }
}
