/*
 * Describes one item in a VIP benefit list: its name, an icon resource id and four flags. Gson
 * reads the flags from JSON keys that start with "is", while the Java fields and their is-style
 * getters drop that prefix.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;

import com.google.gson.annotations.SerializedName;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SVipDesp {
    private String name;
    /**
     * Held as an int, the type Android resource ids use; Gson reads it like any other number.
     */
    private int iconResId;
    @SerializedName("isSvip")
    private boolean svip;
    /**
     * Without these SerializedName keys, Gson would look for svip, sSvip and so on, and every flag
     * would stay false.
     */
    @SerializedName("isSSvip")
    private boolean sSvip;
    @SerializedName("isOpenSoon")
    private boolean openSoon;
    @SerializedName("isLouFeng")
    private boolean louFeng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public boolean isSvip() {
        return svip;
    }

    public void setSvip(boolean svip) {
        this.svip = svip;
    }

    public boolean isSSvip() {
        return sSvip;
    }

    public void setSSvip(boolean sSvip) {
        this.sSvip = sSvip;
    }

    public boolean isOpenSoon() {
        return openSoon;
    }

    public void setOpenSoon(boolean openSoon) {
        this.openSoon = openSoon;
    }

    public boolean isLouFeng() {
        return louFeng;
    }

    public void setLouFeng(boolean louFeng) {
        this.louFeng = louFeng;
    }
}
