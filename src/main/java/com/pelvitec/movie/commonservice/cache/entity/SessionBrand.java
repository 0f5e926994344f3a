/*
 * Holds the brand-level settings the server sends with the session: page and download urls,
 * feature switches, VIP day counts, the default currency, marquee messages and the bounty range
 * for video requests. Most fields have both a getter and a setter. showRank, vipRights and
 * actField have only getters, so nothing in this class sets them; only reflective field filling
 * such as Gson's gives them values. closeGameConversion can be read two ways, as the raw int or
 * through a boolean helper.
 */
package com.pelvitec.movie.commonservice.cache.entity;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SessionBrand {

    private int id;
    private String h5Url;
    /**
     * Primitive booleans such as this one read false when the server leaves them out, unlike
     * showRank below, which stays null.
     */
    private boolean videoUpFlag;
    private int vipDays;
    private int nonVipDays;
    /**
     * Stored on its own; no code here derives it from vipDays and nonVipDays.
     */
    private int totalDays;
    private String name;
    private String ptUrl;
    private String watermark;
    private boolean walletPasswordSwitch;
    private String h5DownUrl;
    private String promotionWordsConfigContent;
    private String payChatUrl;
    private String hotSearchKeyWordPath;
    private boolean giveDepositVipSwitch;
    private String defaultCurrency;
    private String potatoDownloadUrl;
    /**
     * This is null when the server omits it rather than empty, and the getter hands back the list
     * itself, so a caller's changes show here.
     */
    private List<String> gameMarqueeMsg;
    private String webUpVideoDomain;
    /**
     * Kept as an int rather than a boolean; closeGameConversion() treats only the value 1 as true.
     */
    private int closeGameConversion;
    /** The range, in whole money units, of a video request's bounty. */
    private int askVideoMinPrice;
    /**
     * Both bounds default to 0 when the server leaves them out.
     */
    private int askVideoMaxPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public boolean isVideoUpFlag() {
        return videoUpFlag;
    }

    public void setVideoUpFlag(boolean videoUpFlag) {
        this.videoUpFlag = videoUpFlag;
    }

    public int getVipDays() {
        return vipDays;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }

    public int getNonVipDays() {
        return nonVipDays;
    }

    public void setNonVipDays(int nonVipDays) {
        this.nonVipDays = nonVipDays;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPtUrl() {
        return ptUrl;
    }

    public void setPtUrl(String ptUrl) {
        this.ptUrl = ptUrl;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public boolean isWalletPasswordSwitch() {
        return walletPasswordSwitch;
    }

    public void setWalletPasswordSwitch(boolean walletPasswordSwitch) {
        this.walletPasswordSwitch = walletPasswordSwitch;
    }

    public String getH5DownUrl() {
        return h5DownUrl;
    }

    public void setH5DownUrl(String h5DownUrl) {
        this.h5DownUrl = h5DownUrl;
    }

    public String getPromotionWordsConfigContent() {
        return promotionWordsConfigContent;
    }

    public void setPromotionWordsConfigContent(String promotionWordsConfigContent) {
        this.promotionWordsConfigContent = promotionWordsConfigContent;
    }

    public String getPayChatUrl() {
        return payChatUrl;
    }

    public void setPayChatUrl(String payChatUrl) {
        this.payChatUrl = payChatUrl;
    }

    public String getHotSearchKeyWordPath() {
        return hotSearchKeyWordPath;
    }

    public void setHotSearchKeyWordPath(String hotSearchKeyWordPath) {
        this.hotSearchKeyWordPath = hotSearchKeyWordPath;
    }

    /**
     * Returns the primitive, so an absent value reads as false.
     */
    public boolean getGiveDepositVipSwitch() {
        return giveDepositVipSwitch;
    }

    public void setGiveDepositVipSwitch(boolean giveDepositVipSwitch) {
        this.giveDepositVipSwitch = giveDepositVipSwitch;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public String getPotatoDownloadUrl() {
        return potatoDownloadUrl;
    }

    public void setPotatoDownloadUrl(String potatoDownloadUrl) {
        this.potatoDownloadUrl = potatoDownloadUrl;
    }

    public List<String> getGameMarqueeMsg() {
        return gameMarqueeMsg;
    }

    public void setGameMarqueeMsg(List<String> gameMarqueeMsg) {
        this.gameMarqueeMsg = gameMarqueeMsg;
    }

    public String getWebUpVideoDomain() {
        return webUpVideoDomain;
    }

    public void setWebUpVideoDomain(String webUpVideoDomain) {
        this.webUpVideoDomain = webUpVideoDomain;
    }

    public int getCloseGameConversion() {
        return closeGameConversion;
    }

    public void setCloseGameConversion(int closeGameConversion) {
        this.closeGameConversion = closeGameConversion;
    }

    /**
     * Boolean view of the int field: 1 gives true, while 0, any other value or an absent field
     * gives false.
     */
    public boolean closeGameConversion() {
        return closeGameConversion == 1;
    }

    public int getAskVideoMinPrice() {
        return askVideoMinPrice;
    }

    public void setAskVideoMinPrice(int askVideoMinPrice) {
        this.askVideoMinPrice = askVideoMinPrice;
    }

    public int getAskVideoMaxPrice() {
        return askVideoMaxPrice;
    }

    public void setAskVideoMaxPrice(int askVideoMaxPrice) {
        this.askVideoMaxPrice = askVideoMaxPrice;
    }

    /**
     * Boxed, so it has three states: true, false, or null when absent. Callers check for null
     * before unboxing, since unboxing null throws a NullPointerException.
     */
    private Boolean showRank;

    public Boolean getShowRank() {
        return showRank;
    }

    /** The picture (url) of the VIP rights page. */
    private String vipRights;

    public String getVipRights() {
        return vipRights;
    }

    /** The rules text of the one-dollar dates (community OneDollarDatingPresenter shows it). */
    private String actField;

    public String getActField() {
        return actField;
    }
}
