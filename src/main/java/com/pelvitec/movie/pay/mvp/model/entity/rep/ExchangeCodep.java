/*
 * Holds one agent exchange-code package as plain fields with a getter and setter each. Only the
 * select flag is state the client changes itself; the rest describe the offer.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * One exchange-code package an agent sells (queryAgentGoodsList): its unit discount price and number of codes, gifts, and whether it is chosen.
 */
public class ExchangeCodep {
    private int id;
    /**
     * This is a unit price, so a package costs discountPrice times agentNumber; for example, 30
     * per code for 10 codes is 300.
     */
    private int discountPrice;
    private int agentNumber;
    /**
     * Extra codes given on top of agentNumber; 0 means none.
     */
    private int giveAwayQuantity;
    /**
     * A per-package copy of the first-payment flag that ExChangeInfop also holds for the whole
     * list.
     */
    private boolean hasFirstPay;
    private boolean money;
    /**
     * Defaults to false, so a freshly built list has nothing chosen until a caller sets one.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(int agentNumber) {
        this.agentNumber = agentNumber;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
