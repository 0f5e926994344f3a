/*
 * Describes one payment method offered to the user: its display name, a string type and an integer
 * typeInt, the select, quota and enable flags, and wallet and VIP bonus values. Gson sets each
 * field from the JSON key of the same name. When a key is missing, booleans stay false, ints stay
 * 0 and depositHelp stays null.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Payp {
    private String name;
    private String type;
    private int typeInt;
    /**
     * select is a plain mutable field, so a screen can mark the chosen method with setSelect
     * without changing any other state.
     */
    private boolean select;
    private boolean quota;
    private boolean enable;
    private int vipGiveAwayDays;
    private boolean showWalletMoney;
    /**
     * walletFirstPercentage and walletFirstBaseAmount are raw ints; this class does no computation
     * with them.
     */
    private int walletFirstPercentage;
    private int walletFirstBaseAmount;
    /**
     * Refers by full name to DepositHelp from the user package; it stays null when the reply has
     * no depositHelp object.
     */
    private com.pelvitec.movie.commonservice.user.bean.DepositHelp depositHelp;
    private int giveDaySwitch;

    public com.pelvitec.movie.commonservice.user.bean.DepositHelp getDepositHelp() {
        return depositHelp;
    }

    public void setDepositHelp(com.pelvitec.movie.commonservice.user.bean.DepositHelp depositHelp) {
        this.depositHelp = depositHelp;
    }

    public int getGiveDaySwitch() {
        return giveDaySwitch;
    }

    public void setGiveDaySwitch(int giveDaySwitch) {
        this.giveDaySwitch = giveDaySwitch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeInt() {
        return typeInt;
    }

    public void setTypeInt(int typeInt) {
        this.typeInt = typeInt;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isQuota() {
        return quota;
    }

    public void setQuota(boolean quota) {
        this.quota = quota;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getVipGiveAwayDays() {
        return vipGiveAwayDays;
    }

    public void setVipGiveAwayDays(int vipGiveAwayDays) {
        this.vipGiveAwayDays = vipGiveAwayDays;
    }

    public boolean isShowWalletMoney() {
        return showWalletMoney;
    }

    public void setShowWalletMoney(boolean showWalletMoney) {
        this.showWalletMoney = showWalletMoney;
    }

    public int getWalletFirstPercentage() {
        return walletFirstPercentage;
    }

    public void setWalletFirstPercentage(int walletFirstPercentage) {
        this.walletFirstPercentage = walletFirstPercentage;
    }

    public int getWalletFirstBaseAmount() {
        return walletFirstBaseAmount;
    }

    public void setWalletFirstBaseAmount(int walletFirstBaseAmount) {
        this.walletFirstBaseAmount = walletFirstBaseAmount;
    }
}
