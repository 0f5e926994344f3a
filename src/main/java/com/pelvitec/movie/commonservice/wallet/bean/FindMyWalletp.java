package com.pelvitec.movie.commonservice.wallet.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class FindMyWalletp {
    private double balance;
    private double unusedIncome;
    /** The note shown beside the unused income. */
    private String unusedMsg;

    public String getUnusedMsg() {
        return unusedMsg;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getUnusedIncome() {
        return unusedIncome;
    }

    public void setUnusedIncome(double unusedIncome) {
        this.unusedIncome = unusedIncome;
    }
}
