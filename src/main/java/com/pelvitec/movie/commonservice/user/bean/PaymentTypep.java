/*
 * Holds the payment types answer: the pay channels with their limits, the pay types and their
 * configs with gift tiers, the currencies with their rates, the wallet and a set of flags. Gson
 * fills each field from its JSON key. The nested beans have only getters, so in this code only
 * parsing puts values into them. The static getUsdtListData does not read this object at all: it
 * reads the session's cached help text and splits it into a list of picture urls.
 */
package com.pelvitec.movie.commonservice.user.bean;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PaymentTypep {

    /**
     * Setting this field does not change what getUsdtListData returns, since that method reads
     * only the session cache.
     */
    private String usdtHelp;
    /**
     * Null when the answer has no payChannels key, as are the other lists below.
     */
    private List<PayChannelsBean> payChannels;
    private List<String> payTypes;
    private List<NewPayTypesBean> newPayTypes;
    private List<PaymentTypep.PayTypesConfigBean> payTypesConfig;
    private List<CurrencyBean> currency;
    /**
     * A count of seconds held as an int; 0 when the answer leaves it out.
     */
    private int cancelDepositOrderSeconds;
    /**
     * fail, suc and nullOrEmpty are separate flags that each default to false, so a missing key
     * can leave fail and suc both false at once.
     */
    private boolean fail;
    private boolean hasFirstPay;
    private boolean nullOrEmpty;
    private boolean suc;
    private String prices;
    private String rebateConfDTO;
    /**
     * Typed as Object, so Gson turns each JSON object in this list into a generic map rather than
     * a bean, and a reader must cast it.
     */
    private List<Object> vipDTOList;
    /**
     * An int, 0 when the key is absent.
     */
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

    public List<CurrencyBean> getCurrency() {
        return currency;
    }

    public void setCurrency(List<CurrencyBean> currency) {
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

    /**
     * The USDT withdrawal help pictures (urls), in step order: the usdtHelp text of the last
     * payment types answer (comma-separated), kept in the session as "usdt_withdraw_help".
     */
    public static List<String> getUsdtListData() {
        // A new list is built on each call, so a caller may change it; when nothing is cached it
        // is empty rather than null.
        List<String> list = new ArrayList<>();
        String help = SessionManager.getDefault().getCommonCache("usdt_withdraw_help");
        // With no cached text the loop is skipped and the empty list is returned.
        if (help != null) {
            // split drops trailing empty pieces, and the trim check below drops the inner ones:
            // for example, "a.png, ,b.png," gives a.png and b.png.
            for (String url : help.split(",")) {
                if (!url.trim().isEmpty()) {
                    // Each url is stored trimmed, so spaces after the commas do not end up in the
                    // urls.
                    list.add(url.trim());
                }
            }
        }
        return list;
    }

    /** A currency the prices can be shown in, at its rate to the base currency. */
    public static class CurrencyBean {
        private String currencyCode;
        /**
         * A BigDecimal, so Gson keeps the rate's decimal digits exactly instead of rounding them
         * to a double; null when absent.
         */
        private BigDecimal rate;
        private String currencySymbol;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public BigDecimal getRate() {
            return rate;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }

    /** A pay channel with its limits in cents: fixed amounts, or a single min/max range. */
    public static class PayChannelsBean {
        private String payType;
        /**
         * Null when the channel has no fixed amounts; the single min and max below read 0 when
         * their keys are absent.
         */
        private List<Integer> payFixedLimit;
        private int singleMinPayLimit;
        private int singleMaxPayLimit;

        public String getPayType() {
            return payType;
        }

        public List<Integer> getPayFixedLimit() {
            return payFixedLimit;
        }

        public int getSingleMinPayLimit() {
            return singleMinPayLimit;
        }

        public int getSingleMaxPayLimit() {
            return singleMaxPayLimit;
        }
    }

    public static class NewPayTypesBean {
        private String payType;
        /**
         * An int, 0 when the key is absent.
         */
        private int payWay;
        private String showName;
        /**
         * Null when the answer has no depositHelp object.
         */
        private DepositHelp depositHelp;

        public String getPayType() {
            return payType;
        }

        public int getPayWay() {
            return payWay;
        }

        public String getShowName() {
            return showName;
        }

        public DepositHelp getDepositHelp() {
            return depositHelp;
        }
    }

    public static class PayTypesConfigBean {
        private String payType;
        private int agentInterval;
        /**
         * Null when absent, and its giftList may be null as well.
         */
        private FullGiftConfig fullGiftConfig;
        private int giveDaySwitch;
        private int walletFirstBaseAmount;

        public String getPayType() {
            return payType;
        }

        public int getAgentInterval() {
            return agentInterval;
        }

        public FullGiftConfig getFullGiftConfig() {
            return fullGiftConfig;
        }

        public int getGiveDaySwitch() {
            return giveDaySwitch;
        }

        public int getWalletFirstBaseAmount() {
            return walletFirstBaseAmount;
        }
    }

    public static class FullGiftConfig {
        private List<GiftList> giftList;

        public List<GiftList> getGiftList() {
            return giftList;
        }
    }

    public static class GiftList {
        /**
         * baseAmount is a double while giftAmountPercentage is an int, so a percentage arrives as
         * a whole number.
         */
        private double baseAmount;
        private int giftAmountPercentage;

        public double getBaseAmount() {
            return baseAmount;
        }

        public int getGiftAmountPercentage() {
            return giftAmountPercentage;
        }
    }
}
