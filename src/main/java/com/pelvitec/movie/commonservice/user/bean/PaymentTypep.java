package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PaymentTypep {

    private String usdtHelp;
    private List<PayChannelsBean> payChannels;
    private List<String> payTypes;
    private List<NewPayTypesBean> newPayTypes;
    private List<PaymentTypep.PayTypesConfigBean> payTypesConfig;
    private String currency;
    private int cancelDepositOrderSeconds;
    private boolean fail;
    private boolean hasFirstPay;
    private boolean nullOrEmpty;
    private boolean suc;
    private String prices;
    private String rebateConfDTO;
    private List<Object> vipDTOList;
    private int vipGiveAwayDays;
    /** The wallet balance, in cents. */
    private long wallet;

    public String getUsdtHelp() {
        return usdtHelp;
    }

    public void setUsdtHelp(String usdtHelp) {
        this.usdtHelp = usdtHelp;
    }

    public List<PayChannelsBean> getPayChannels() {
        return payChannels;
    }

    public void setPayChannels(List<PayChannelsBean> payChannels) {
        this.payChannels = payChannels;
    }

    public List<String> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<String> payTypes) {
        this.payTypes = payTypes;
    }

    public List<NewPayTypesBean> getNewPayTypes() {
        return newPayTypes;
    }

    public void setNewPayTypes(List<NewPayTypesBean> newPayTypes) {
        this.newPayTypes = newPayTypes;
    }

    public List<PaymentTypep.PayTypesConfigBean> getPayTypesConfig() {
        return payTypesConfig;
    }

    public void setPayTypesConfig(List<PaymentTypep.PayTypesConfigBean> payTypesConfig) {
        this.payTypesConfig = payTypesConfig;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCancelDepositOrderSeconds() {
        return cancelDepositOrderSeconds;
    }

    public void setCancelDepositOrderSeconds(int cancelDepositOrderSeconds) {
        this.cancelDepositOrderSeconds = cancelDepositOrderSeconds;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public boolean isHasFirstPay() {
        return hasFirstPay;
    }

    public void setHasFirstPay(boolean hasFirstPay) {
        this.hasFirstPay = hasFirstPay;
    }

    public boolean isNullOrEmpty() {
        return nullOrEmpty;
    }

    public void setNullOrEmpty(boolean nullOrEmpty) {
        this.nullOrEmpty = nullOrEmpty;
    }

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getRebateConfDTO() {
        return rebateConfDTO;
    }

    public void setRebateConfDTO(String rebateConfDTO) {
        this.rebateConfDTO = rebateConfDTO;
    }

    public List<Object> getVipDTOList() {
        return vipDTOList;
    }

    public void setVipDTOList(List<Object> vipDTOList) {
        this.vipDTOList = vipDTOList;
    }

    public int getVipGiveAwayDays() {
        return vipGiveAwayDays;
    }

    public void setVipGiveAwayDays(int vipGiveAwayDays) {
        this.vipGiveAwayDays = vipGiveAwayDays;
    }

    public long getWallet() {
        return wallet;
    }

    public void setWallet(long wallet) {
        this.wallet = wallet;
    }

    public static class PayChannelsBean {

    }

    public static class NewPayTypesBean {

    }

    public static class PayTypesConfigBean {

    }

    public static class FullGiftConfig {

    }

    public static class GiftList {

    }
}
