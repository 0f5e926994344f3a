/*
 * Holds the per-channel settings the server sends, filled by Gson straight into its fields by
 * name, so a field absent from the JSON stays null, 0 or false. Most members are plain accessors.
 * Two int switches also get boolean helpers that are true only for the value 1. Two fields can be
 * read but have no setter, so only parsing fills them. The nested AndroidPatch and RewardConfigVo
 * are parsed from JSON objects under the androidPatch and rewardConfigVo keys and stay null when
 * those are absent.
 */
package com.pelvitec.movie.commonservice.systemsetting.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ChannelInfop {

    private boolean upgrade;
    /**
     * The four toad values are plain strings, stored and returned as received. This class neither
     * checks nor combines them.
     */
    private String toadAgentDomain;
    private String toadAppFlag;
    private String toadSecretKey;
    private String toadApiKey;
    /**
     * Returns 0 when the key is missing, because a primitive int cannot hold null.
     */
    private int invitationWatchMax;
    /**
     * The list as parsed. It is null when the key is missing, so callers must check before
     * iterating.
     */
    private List<String> supportEmailType;
    /**
     * The two turnstile values are likewise plain strings, null when absent.
     */
    private String turnstileUrl;
    private String turnstileSiteKey;
    private boolean loufeng;
    private boolean openGameCenter;
    private boolean showDedicatedService;
    private String bagDownloadUrl;
    /**
     * Int code kept as received. Nothing in this class turns it into a flag.
     */
    private int audit;
    private String bagVersion;
    /**
     * An int, unlike the boolean forceUpdate beside it. Its values are interpreted only by
     * callers.
     */
    private int isUpdate;
    private String descRich;
    private boolean forceUpdate;
    private String merchantId;
    private String proxyCustomerUrl;
    private String downPotatoAndroid;
    private String merchantToken;
    private boolean paySwitch;
    private boolean openLive;
    private int showPlayNum;
    /**
     * The wallet and withdraw switches stay raw ints with no boolean helper, so each caller
     * compares the value itself.
     */
    private int walletPaySwitch;
    private int withdrawPaySwitch;
    private String registerType;
    private boolean askSwitch;
    private int showHome;
    private String agentPayAppletAlias;
    private String agentCustomerAppletAlias;
    private String cdnKey;
    private boolean openUpdateWebsite;
    private String desc;
    private int bottomFunction;
    /**
     * Another int code, exposed only raw through getIsLiveToll.
     */
    private int isLiveToll;
    private boolean openDebug;
    /**
     * Read two ways: getDisableScreenRecord returns the raw int, and disableScreenRecord() tests
     * it against 1.
     */
    private int disableScreenRecord;
    private String liveDownloadDomain;
    /**
     * Null when the JSON has no patch object, so getAndroidPatch() can return null.
     */
    private AndroidPatch androidPatch;
    /**
     * Null when the JSON has no reward object, and getRewardConfigVo() passes that null on.
     */
    private RewardConfigVo rewardConfigVo;
    private int vipBuySwitch;
    private String randomPrivilegePT;
    /**
     * Has no setter, so only Gson's reflective parsing or the class itself can change it.
     */
    private boolean openEEPay;

    /**
     * Plain accessor of openEEPay, named without an is prefix. Returns false when the key is
     * missing.
     */
    public boolean openEEPay() {
        return openEEPay;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public String getToadAgentDomain() {
        return toadAgentDomain;
    }

    public void setToadAgentDomain(String toadAgentDomain) {
        this.toadAgentDomain = toadAgentDomain;
    }

    public String getToadAppFlag() {
        return toadAppFlag;
    }

    public void setToadAppFlag(String toadAppFlag) {
        this.toadAppFlag = toadAppFlag;
    }

    public String getToadSecretKey() {
        return toadSecretKey;
    }

    public void setToadSecretKey(String toadSecretKey) {
        this.toadSecretKey = toadSecretKey;
    }

    public String getToadApiKey() {
        return toadApiKey;
    }

    public void setToadApiKey(String toadApiKey) {
        this.toadApiKey = toadApiKey;
    }

    public int getInvitationWatchMax() {
        return invitationWatchMax;
    }

    public void setInvitationWatchMax(int invitationWatchMax) {
        this.invitationWatchMax = invitationWatchMax;
    }

    public List<String> getSupportEmailType() {
        return supportEmailType;
    }

    public void setSupportEmailType(List<String> supportEmailType) {
        this.supportEmailType = supportEmailType;
    }

    public String getTurnstileUrl() {
        return turnstileUrl;
    }

    public void setTurnstileUrl(String turnstileUrl) {
        this.turnstileUrl = turnstileUrl;
    }

    public String getTurnstileSiteKey() {
        return turnstileSiteKey;
    }

    public void setTurnstileSiteKey(String turnstileSiteKey) {
        this.turnstileSiteKey = turnstileSiteKey;
    }

    public boolean isLoufeng() {
        return loufeng;
    }

    public void setLoufeng(boolean loufeng) {
        this.loufeng = loufeng;
    }

    public boolean isOpenGameCenter() {
        return openGameCenter;
    }

    public void setOpenGameCenter(boolean openGameCenter) {
        this.openGameCenter = openGameCenter;
    }

    public boolean isShowDedicatedService() {
        return showDedicatedService;
    }

    public void setShowDedicatedService(boolean showDedicatedService) {
        this.showDedicatedService = showDedicatedService;
    }

    public String getBagDownloadUrl() {
        return bagDownloadUrl;
    }

    public void setBagDownloadUrl(String bagDownloadUrl) {
        this.bagDownloadUrl = bagDownloadUrl;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getBagVersion() {
        return bagVersion;
    }

    public void setBagVersion(String bagVersion) {
        this.bagVersion = bagVersion;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getDescRich() {
        return descRich;
    }

    public void setDescRich(String descRich) {
        this.descRich = descRich;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getProxyCustomerUrl() {
        return proxyCustomerUrl;
    }

    public void setProxyCustomerUrl(String proxyCustomerUrl) {
        this.proxyCustomerUrl = proxyCustomerUrl;
    }

    public String getDownPotatoAndroid() {
        return downPotatoAndroid;
    }

    public void setDownPotatoAndroid(String downPotatoAndroid) {
        this.downPotatoAndroid = downPotatoAndroid;
    }

    public String getMerchantToken() {
        return merchantToken;
    }

    public void setMerchantToken(String merchantToken) {
        this.merchantToken = merchantToken;
    }

    /**
     * Returns the boolean paySwitch under a get prefix rather than is. Returns false when the key
     * is absent.
     */
    public boolean getPaySwitch() {
        return paySwitch;
    }

    public void setPaySwitch(boolean paySwitch) {
        this.paySwitch = paySwitch;
    }

    public boolean isOpenLive() {
        return openLive;
    }

    public void setOpenLive(boolean openLive) {
        this.openLive = openLive;
    }

    public int getShowPlayNum() {
        return showPlayNum;
    }

    public void setShowPlayNum(int showPlayNum) {
        this.showPlayNum = showPlayNum;
    }

    public int getWalletPaySwitch() {
        return walletPaySwitch;
    }

    public void setWalletPaySwitch(int walletPaySwitch) {
        this.walletPaySwitch = walletPaySwitch;
    }

    public int getWithdrawPaySwitch() {
        return withdrawPaySwitch;
    }

    public void setWithdrawPaySwitch(int withdrawPaySwitch) {
        this.withdrawPaySwitch = withdrawPaySwitch;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public boolean isAskSwitch() {
        return askSwitch;
    }

    public void setAskSwitch(boolean askSwitch) {
        this.askSwitch = askSwitch;
    }

    public int getShowHome() {
        return showHome;
    }

    public void setShowHome(int showHome) {
        this.showHome = showHome;
    }

    public String getAgentPayAppletAlias() {
        return agentPayAppletAlias;
    }

    public void setAgentPayAppletAlias(String agentPayAppletAlias) {
        this.agentPayAppletAlias = agentPayAppletAlias;
    }

    public String getAgentCustomerAppletAlias() {
        return agentCustomerAppletAlias;
    }

    public void setAgentCustomerAppletAlias(String agentCustomerAppletAlias) {
        this.agentCustomerAppletAlias = agentCustomerAppletAlias;
    }

    public String getCdnKey() {
        return cdnKey;
    }

    public void setCdnKey(String cdnKey) {
        this.cdnKey = cdnKey;
    }

    public boolean isOpenUpdateWebsite() {
        return openUpdateWebsite;
    }

    public void setOpenUpdateWebsite(boolean openUpdateWebsite) {
        this.openUpdateWebsite = openUpdateWebsite;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getBottomFunction() {
        return bottomFunction;
    }

    public void setBottomFunction(int bottomFunction) {
        this.bottomFunction = bottomFunction;
    }

    public int getIsLiveToll() {
        return isLiveToll;
    }

    public void setIsLiveToll(int isLiveToll) {
        this.isLiveToll = isLiveToll;
    }

    public boolean isOpenDebug() {
        return openDebug;
    }

    public void setOpenDebug(boolean openDebug) {
        this.openDebug = openDebug;
    }

    /**
     * Raw int form; disableScreenRecord() gives the boolean reading.
     */
    public int getDisableScreenRecord() {
        return disableScreenRecord;
    }

    public void setDisableScreenRecord(int disableScreenRecord) {
        this.disableScreenRecord = disableScreenRecord;
    }

    /**
     * Raw value; vipBuySwitch() is the boolean form.
     */
    public int getVipBuySwitch() {
        return vipBuySwitch;
    }

    public void setVipBuySwitch(int vipBuySwitch) {
        this.vipBuySwitch = vipBuySwitch;
    }

    /**
     * True only for exactly 1. A stored 0, 2 or -1 all give false.
     */
    public boolean disableScreenRecord() {
        return disableScreenRecord == 1;
    }

    /**
     * Same rule as disableScreenRecord(): a vipBuySwitch of 1 gives true, and any other value
     * gives false, including the default 0 when the key is missing.
     */
    public boolean vipBuySwitch() {
        return vipBuySwitch == 1;
    }

    /** The host that live covers given as a path are loaded from. */
    public String getLiveDownloadDomain() {
        return liveDownloadDomain;
    }

    public void setLiveDownloadDomain(String liveDownloadDomain) {
        this.liveDownloadDomain = liveDownloadDomain;
    }

    /** The app's current patch, whose notes the hotfix dialogs show. */
    public AndroidPatch getAndroidPatch() {
        return androidPatch;
    }

    public void setAndroidPatch(AndroidPatch androidPatch) {
        this.androidPatch = androidPatch;
    }

    /**
     * Getter only, like openEEPay; the value comes solely from parsing.
     */
    public String getRandomPrivilegePT() {
        return randomPrivilegePT;
    }

    /**
     * Maps the nested patch object. Its one field, patchContent, stays null when the JSON omits
     * that key.
     */
    public static class AndroidPatch {

        private String patchContent;

        public String getPatchContent() {
            return patchContent;
        }

        public void setPatchContent(String patchContent) {
            this.patchContent = patchContent;
        }
    }

    /** The limits of a reward (tip) to a post. */
    public RewardConfigVo getRewardConfigVo() {
        return rewardConfigVo;
    }

    public void setRewardConfigVo(RewardConfigVo rewardConfigVo) {
        this.rewardConfigVo = rewardConfigVo;
    }

    /**
     * Maps the nested reward object, which holds a single limit.
     */
    public static class RewardConfigVo {

        /** The largest single reward, in cents. */
        private int singleUpperLimit;

        /**
         * Returns 0 when the key is missing from the JSON, since the field is a primitive int.
         */
        public int getSingleUpperLimit() {
            return singleUpperLimit;
        }

        public void setSingleUpperLimit(int singleUpperLimit) {
            this.singleUpperLimit = singleUpperLimit;
        }
    }
}
