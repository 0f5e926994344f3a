package com.pelvitec.movie.commonservice.systemsetting.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names): the live-coin amounts
 * on sale and the user's deposit balance.
 */
public class LiveConfigResponse {

    private List<AmountListBean> amountList;
    private double depositBalance;
    private boolean hasFirstPay;

    public List<AmountListBean> getAmountList() {
        return amountList;
    }

    public double getDepositBalance() {
        return depositBalance;
    }

    public boolean isHasFirstPay() {
        return hasFirstPay;
    }

    /** One amount: the coins it buys, its price in whole units, and the gift on top. */
    public static class AmountListBean {
        private int id;
        private int coin;
        private int realAmount;
        private int giveAwayQuantity;
        private boolean hasFirstPay;
        private boolean money;
        private boolean select;

        public int getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }

        public int getRealAmount() {
            return realAmount;
        }

        public int getGiveAwayQuantity() {
            return giveAwayQuantity;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
