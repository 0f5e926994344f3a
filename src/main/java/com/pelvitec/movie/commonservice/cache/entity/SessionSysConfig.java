/*
 * Holds one snapshot of app-wide settings: endpoint strings, a set of last-time stamps, agent and
 * wallet strings, an address map and a few flags and numbers. Every field is a plain private value
 * with a getter and setter that store or return it unchanged, so the object keeps no rules of its
 * own and callers decide what each value means. Numeric fields start at zero, booleans at false
 * and every reference field at null until a setter or deserialization fills them. Only two members
 * do more than pass a field through: one makes a fresh hyphen-free id, the other is a second
 * getter for the time offset.
 */
package com.pelvitec.movie.commonservice.cache.entity;

import java.util.List;
import java.util.Map;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SessionSysConfig {

    /**
     * Like every long stamp below, it stays 0 until a setter or deserialization fills it, so an
     * unset stamp cannot be told apart from an explicit zero.
     */
    private long appletsTime;
    private String promotionPlatformUrl;
    private int collectType;
    private String uuid;
    /**
     * Two getters read this field, getDiffLocalTimeAndServerTime and getServerTimeDiffLocalTime,
     * and both return it untouched.
     */
    private long diffLocalTimeAndServerTime;
    /**
     * Defaults to false, and within this class only setClearCache changes it.
     */
    private boolean clearCache;
    private String apiUrl;
    private String domainStr;
    private long lastDomainTime;
    private long systemLastTime;
    private long feedBackLastTime;
    private long userMessageLastTime;
    private long popLastTime;
    private long universalPromotionTime;
    private long topLastTime;
    private long adLastTime;
    /**
     * Maps a key to a list of strings; it is null until set, so callers must check it before
     * calling get or put on it.
     */
    private Map<String, List<String>> addressList;
    /**
     * SessionManager.getModifyPayPasswordStatus reads this value through getSessionSysConfig.
     */
    private int modifyPayPasswordStatus;
    private String agentMerchantId;
    private String agentMerchantToken;
    private String agentApiDomain;
    private String openInstallData;
    private int id;
    private long personalGenderTime;
    /**
     * A double, so it defaults to 0.0, and its setter checks no range.
     */
    private double levelRateOne;

    public long getAppletsTime() {
        return appletsTime;
    }

    public void setAppletsTime(long appletsTime) {
        this.appletsTime = appletsTime;
    }

    public String getPromotionPlatformUrl() {
        return promotionPlatformUrl;
    }

    public void setPromotionPlatformUrl(String promotionPlatformUrl) {
        this.promotionPlatformUrl = promotionPlatformUrl;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    /**
     * Returns null until setUuid runs, because generationUUID does not fill this field.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getDiffLocalTimeAndServerTime() {
        return diffLocalTimeAndServerTime;
    }

    public void setDiffLocalTimeAndServerTime(long diffLocalTimeAndServerTime) {
        this.diffLocalTimeAndServerTime = diffLocalTimeAndServerTime;
    }

    public boolean isClearCache() {
        return clearCache;
    }

    public void setClearCache(boolean clearCache) {
        this.clearCache = clearCache;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getDomainStr() {
        return domainStr;
    }

    public void setDomainStr(String domainStr) {
        this.domainStr = domainStr;
    }

    public long getLastDomainTime() {
        return lastDomainTime;
    }

    public void setLastDomainTime(long lastDomainTime) {
        this.lastDomainTime = lastDomainTime;
    }

    public long getSystemLastTime() {
        return systemLastTime;
    }

    public void setSystemLastTime(long systemLastTime) {
        this.systemLastTime = systemLastTime;
    }

    public long getFeedBackLastTime() {
        return feedBackLastTime;
    }

    public void setFeedBackLastTime(long feedBackLastTime) {
        this.feedBackLastTime = feedBackLastTime;
    }

    public long getUserMessageLastTime() {
        return userMessageLastTime;
    }

    public void setUserMessageLastTime(long userMessageLastTime) {
        this.userMessageLastTime = userMessageLastTime;
    }

    public long getPopLastTime() {
        return popLastTime;
    }

    public void setPopLastTime(long popLastTime) {
        this.popLastTime = popLastTime;
    }

    public long getUniversalPromotionTime() {
        return universalPromotionTime;
    }

    public void setUniversalPromotionTime(long universalPromotionTime) {
        this.universalPromotionTime = universalPromotionTime;
    }

    public long getTopLastTime() {
        return topLastTime;
    }

    public void setTopLastTime(long topLastTime) {
        this.topLastTime = topLastTime;
    }

    public long getAdLastTime() {
        return adLastTime;
    }

    public void setAdLastTime(long adLastTime) {
        this.adLastTime = adLastTime;
    }

    /**
     * Returns the stored map itself, so a caller that edits it also changes this config's data.
     */
    public Map<String, List<String>> getAddressList() {
        return addressList;
    }

    /**
     * Keeps the caller's map reference rather than a copy, so later edits to that map show through
     * here, and passing null clears the field.
     */
    public void setAddressList(Map<String, List<String>> addressList) {
        this.addressList = addressList;
    }

    public int getModifyPayPasswordStatus() {
        return modifyPayPasswordStatus;
    }

    public void setModifyPayPasswordStatus(int modifyPayPasswordStatus) {
        this.modifyPayPasswordStatus = modifyPayPasswordStatus;
    }

    public String getAgentMerchantId() {
        return agentMerchantId;
    }

    public void setAgentMerchantId(String agentMerchantId) {
        this.agentMerchantId = agentMerchantId;
    }

    public String getAgentMerchantToken() {
        return agentMerchantToken;
    }

    public void setAgentMerchantToken(String agentMerchantToken) {
        this.agentMerchantToken = agentMerchantToken;
    }

    public String getAgentApiDomain() {
        return agentApiDomain;
    }

    public void setAgentApiDomain(String agentApiDomain) {
        this.agentApiDomain = agentApiDomain;
    }

    public String getOpenInstallData() {
        return openInstallData;
    }

    public void setOpenInstallData(String openInstallData) {
        this.openInstallData = openInstallData;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getPersonalGenderTime() {
        return personalGenderTime;
    }

    public void setPersonalGenderTime(long personalGenderTime) {
        this.personalGenderTime = personalGenderTime;
    }

    public double getLevelRateOne() {
        return levelRateOne;
    }

    public void setLevelRateOne(double levelRateOne) {
        this.levelRateOne = levelRateOne;
    }

    /** A new random UUID for this install, 32 hex characters. */
    public String generationUUID() {
        // The result is only returned and never assigned to uuid; a caller keeps it by passing it
        // to setUuid.
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    /** Server time minus local time, in seconds. */
    public long getServerTimeDiffLocalTime() {
        // Returns the same field as getDiffLocalTimeAndServerTime, so the two getters always
        // agree, and no unit conversion or sign change happens here.
        return diffLocalTimeAndServerTime;
    }

    /** The agent's promotion income address (queryHomeAd). */
    private String proIncomeAddress;
    /** The user's settlement state (queryUserSettlement). */
    private int userSettlement;
    /** The block-chain wallet's download address and white-list url, and the coin's icon (queryBlockUrl). */
    private String blockChainWalletAndroid;
    /**
     * Like the wallet address above, this field and coinIconUrl stay null until their setters run.
     */
    private String blockChainWhiteUrl;
    private String coinIconUrl;

    public String getProIncomeAddress() {
        return proIncomeAddress;
    }

    public void setProIncomeAddress(String proIncomeAddress) {
        this.proIncomeAddress = proIncomeAddress;
    }

    /**
     * Returns 0 until set, which cannot be told apart from an explicit 0 state.
     */
    public int getUserSettlement() {
        return userSettlement;
    }

    public void setUserSettlement(int userSettlement) {
        this.userSettlement = userSettlement;
    }

    public String getBlockChainWalletAndroid() {
        return blockChainWalletAndroid;
    }

    public void setBlockChainWalletAndroid(String blockChainWalletAndroid) {
        this.blockChainWalletAndroid = blockChainWalletAndroid;
    }

    public String getBlockChainWhiteUrl() {
        return blockChainWhiteUrl;
    }

    public void setBlockChainWhiteUrl(String blockChainWhiteUrl) {
        this.blockChainWhiteUrl = blockChainWhiteUrl;
    }

    public String getCoinIconUrl() {
        return coinIconUrl;
    }

    public void setCoinIconUrl(String coinIconUrl) {
        this.coinIconUrl = coinIconUrl;
    }
}
