/*
 * Holds one order: its id, name and description text, and two integer prices, price and realPrice.
 * Gson fills it from the server reply. Because it is Parcelable, it can be passed between Android
 * components: writeToParcel writes the three strings and then the two ints, and the Parcel
 * constructor reads them in that same order.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LouFengInfop implements Parcelable {
    private String orderId;
    private String orderName;
    private String orderInfo;
    /**
     * Both prices are plain ints; this class neither converts nor compares them.
     */
    private int price;
    private int realPrice;

    public LouFengInfop() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderName);
        dest.writeString(orderInfo);
        // The ints go after the strings. The constructor must keep this exact order, or price and
        // realPrice would be read from the wrong slots.
        dest.writeInt(price);
        dest.writeInt(realPrice);
    }

    @SuppressWarnings("unchecked")
    protected LouFengInfop(Parcel in) {
        orderId = in.readString();
        orderName = in.readString();
        orderInfo = in.readString();
        price = in.readInt();
        realPrice = in.readInt();
    }

    /**
     * Android finds this static field by name when unparcelling an order.
     */
    public static final Creator<LouFengInfop> CREATOR = new Creator<LouFengInfop>() {
        @Override
        public LouFengInfop createFromParcel(Parcel source) {
            return new LouFengInfop(source);
        }

        @Override
        public LouFengInfop[] newArray(int size) {
            return new LouFengInfop[size];
        }
    };
}
