/*
 * One game platform's wallet row: Gson fills the fields by name, and screens read them through the
 * getters and two derived views, isAutoTransfer and getHandleBalance. Both views are worked out
 * from the stored fields on each call rather than cached.
 */
package com.pelvitec.movie.commonservice.wallet.bean;

import com.pelvitec.movie.commonservice.utils.MoneyUtils;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class QuotaConversionWalletp {
    private int platformId;
    private String platformName;
    private long balance;
    /**
     * Kept as the server's int; isAutoTransfer treats it as on only when it equals 1, so 0, 2 or
     * -1 all read as off.
     */
    private int autoTransfer;
    private boolean refreshError;

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getAutoTransfer() {
        return autoTransfer;
    }

    public void setAutoTransfer(int autoTransfer) {
        this.autoTransfer = autoTransfer;
    }

    public boolean isRefreshError() {
        return refreshError;
    }

    public void setRefreshError(boolean refreshError) {
        this.refreshError = refreshError;
    }

    public boolean isAutoTransfer() {
        return autoTransfer == 1;
    }

    /**
     * The balance in cents, written as money for the input field.
     */
    public String getHandleBalance() {
        // Recomputed from balance on every call, so it follows setBalance with no extra
        // bookkeeping.
        return MoneyUtils.getRealMoneyCent(balance);
    }
}
