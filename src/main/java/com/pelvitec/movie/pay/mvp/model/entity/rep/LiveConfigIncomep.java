/*
 * Carries the wallet balance and one config per withdrawal channel between screens as a
 * Parcelable. The protected constructor reads fields in exactly the order writeToParcel writes
 * them, so adding or moving a field means changing both in the same place. Nullable fields go
 * through writeValue/readValue and writeParcelable/readParcelable, which record a null and return
 * it. A closed channel therefore stays null after the trip.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wallet's balance and its withdrawal channels (getAgentBalanceInfo): amounts in cents, a
 * channel's rule is null when the channel is closed. WalletNewActivity hands it to each withdrawal
 * tab in the "balance" argument.
 */
public class LiveConfigIncomep implements Parcelable {
    /**
     * Boxed Long, so an absent balance is null; unboxing it without a check throws
     * NullPointerException.
     */
    private Long withdrawAmount;
    /**
     * A primitive double, so a missing value becomes 0.0 rather than null.
     */
    private double totalWithdraw;
    private Double currentRate;
    private PayConfig banks;
    private PayConfig bankcard;
    private PayConfig alipay;
    private PayConfig eepay;
    private PayConfig bobipay;
    private UsdtConfigp usdt;
    private UsdtNewConfigp usdtFlash;

    /**
     * Leaves every field null or zero; only withdrawAmount has a setter.
     */
    public LiveConfigIncomep() {
    }

    protected LiveConfigIncomep(Parcel in) {
        // readValue restores null when writeValue wrote null, which is why the Long and Double use
        // this pair instead of readLong and readDouble.
        withdrawAmount = (Long) in.readValue(Long.class.getClassLoader());
        totalWithdraw = in.readDouble();
        currentRate = (Double) in.readValue(Double.class.getClassLoader());
        // Each channel's class loader is passed so that readParcelable can rebuild it; a channel
        // written as null comes back as null.
        banks = in.readParcelable(PayConfig.class.getClassLoader());
        bankcard = in.readParcelable(PayConfig.class.getClassLoader());
        alipay = in.readParcelable(PayConfig.class.getClassLoader());
        eepay = in.readParcelable(PayConfig.class.getClassLoader());
        bobipay = in.readParcelable(PayConfig.class.getClassLoader());
        usdt = in.readParcelable(UsdtConfigp.class.getClassLoader());
        usdtFlash = in.readParcelable(UsdtNewConfigp.class.getClassLoader());
    }

    /**
     * The write order here must match the read order in the protected constructor, field by field,
     * or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(withdrawAmount);
        dest.writeDouble(totalWithdraw);
        dest.writeValue(currentRate);
        dest.writeParcelable(banks, flags);
        dest.writeParcelable(bankcard, flags);
        dest.writeParcelable(alipay, flags);
        dest.writeParcelable(eepay, flags);
        dest.writeParcelable(bobipay, flags);
        dest.writeParcelable(usdt, flags);
        dest.writeParcelable(usdtFlash, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<LiveConfigIncomep> CREATOR = new Creator<LiveConfigIncomep>() {
        @Override
        public LiveConfigIncomep createFromParcel(Parcel in) {
            return new LiveConfigIncomep(in);
        }

        @Override
        public LiveConfigIncomep[] newArray(int size) {
            return new LiveConfigIncomep[size];
        }
    };

    /** The bank channel takes Chinese bank cards when its currency is CNY. */
    public boolean isCNYBank() {
        // Writing "CNY".equals rather than calling equals on the code keeps a null currency code
        // from throwing; a null banks also yields false.
        return banks != null && "CNY".equals(banks.getCurrencyCode());
    }

    public Long getWithdrawAmount() {
        return withdrawAmount;
    }

    /**
     * The only setter, so the balance can be refreshed in place while the channel configs stay
     * fixed.
     */
    public void setWithdrawAmount(Long withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public double getTotalWithdraw() {
        return totalWithdraw;
    }

    public Double getCurrentRate() {
        return currentRate;
    }

    /** The CNY bank payout channel (the same as getBanks()). */
    public PayConfig getBankInfo() {
        return banks;
    }

    public PayConfig getBanks() {
        return banks;
    }

    public PayConfig getBankcard() {
        return bankcard;
    }

    public PayConfig getAlipay() {
        return alipay;
    }

    public PayConfig getEepay() {
        return eepay;
    }

    public PayConfig getBobipay() {
        return bobipay;
    }

    public UsdtConfigp getUsdt() {
        return usdt;
    }

    public UsdtNewConfigp getUsdtFlash() {
        return usdtFlash;
    }
}
