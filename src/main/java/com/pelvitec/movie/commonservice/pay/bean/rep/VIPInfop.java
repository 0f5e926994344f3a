/*
 * Describes one VIP package offered for purchase: id, names and remark text, a string of
 * functions, pay type, type and level, buy and sale prices, giveaway count and days, and several
 * flags. Gson sets each field from the JSON key of the same name; only vipAndHalfYearSvip uses a
 * different key. Missing keys leave strings null, ints 0 and booleans false.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;

import com.google.gson.annotations.SerializedName;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class VIPInfop {
    private int id;
    private String name;
    private String subtitle;
    private String vipRemark;
    /**
     * The functions arrive as one string; nothing in this class splits or parses it.
     */
    private String functionDTOListStr;
    private String payType;
    private int type;
    private int level;
    /**
     * buyPrice and salePrice are separate raw ints; this class neither compares them nor converts
     * their units.
     */
    private int buyPrice;
    private int salePrice;
    private int giveAwayQuantity;
    /**
     * VIPListInfop also has a hasFirstPay for the whole list; the two are separate fields, and
     * neither sets the other.
     */
    private boolean hasFirstPay;
    private boolean money;
    private int vipGiveAwayDays;
    /**
     * select is mutable, so a screen can mark the chosen package with setSelect. Gson sets it only
     * when the reply has a select key.
     */
    private boolean select;
    /**
     * The JSON key keeps its "is" prefix, while the field and its accessors, isVipAndHalfYearSvip
     * and setVipAndHalfYearSvip, drop it.
     */
    @SerializedName("isVipAndHalfYearSvip")
    private boolean vipAndHalfYearSvip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getVipRemark() {
        return vipRemark;
    }

    public void setVipRemark(String vipRemark) {
        this.vipRemark = vipRemark;
    }

    public String getFunctionDTOListStr() {
        return functionDTOListStr;
    }

    public void setFunctionDTOListStr(String functionDTOListStr) {
        this.functionDTOListStr = functionDTOListStr;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(int buyPrice) {
        this.buyPrice = buyPrice;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public int getGiveAwayQuantity() {
        return giveAwayQuantity;
    }

    public void setGiveAwayQuantity(int giveAwayQuantity) {
        this.giveAwayQuantity = giveAwayQuantity;
    }

    public boolean isHasFirstPay() {
        return hasFirstPay;
    }

    public void setHasFirstPay(boolean hasFirstPay) {
        this.hasFirstPay = hasFirstPay;
    }

    public boolean isMoney() {
        return money;
    }

    public void setMoney(boolean money) {
        this.money = money;
    }

    public int getVipGiveAwayDays() {
        return vipGiveAwayDays;
    }

    public void setVipGiveAwayDays(int vipGiveAwayDays) {
        this.vipGiveAwayDays = vipGiveAwayDays;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVipAndHalfYearSvip() {
        return vipAndHalfYearSvip;
    }

    public void setVipAndHalfYearSvip(boolean vipAndHalfYearSvip) {
        this.vipAndHalfYearSvip = vipAndHalfYearSvip;
    }
}
