/*
 * An entry with platform, name, icon and wallet fields from the server, with plain accessors and a
 * single derived check, isSingleWallet. It is Serializable so lists of it can be written into a
 * Parcel, as GameCenterListp does; every field is a primitive, a String or a Boolean, so the whole
 * object serializes.
 */
package com.pelvitec.movie.commonservice.wallet.bean;

import java.io.Serializable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Gamep implements Serializable {

    /**
     * Fixed so a changed class still reads streams written by the earlier one as long as the
     * change is compatible; a different value makes such reads throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private int platformId;
    private String platformCode;
    private String platformName;
    private String gameName;
    private String iconUrl;
    private String newIconUrl;
    private String threeIconUrl;
    private String bookmarkIconUrl;
    /**
     * onlineNum, tagsIcon and walletType are int, so each is 0 when the response omits it.
     */
    private int onlineNum;
    private int tagsIcon;
    private int walletType;
    private String addition;
    /**
     * Boxed like GameLoginp's likeFlag: null when absent, distinct from false.
     */
    private Boolean likeFlag;
    /**
     * Set through setSelect and, not being transient, carried along whenever the object is
     * serialized.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNewIconUrl() {
        return newIconUrl;
    }

    public void setNewIconUrl(String newIconUrl) {
        this.newIconUrl = newIconUrl;
    }

    public String getThreeIconUrl() {
        return threeIconUrl;
    }

    public void setThreeIconUrl(String threeIconUrl) {
        this.threeIconUrl = threeIconUrl;
    }

    public String getBookmarkIconUrl() {
        return bookmarkIconUrl;
    }

    public void setBookmarkIconUrl(String bookmarkIconUrl) {
        this.bookmarkIconUrl = bookmarkIconUrl;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getTagsIcon() {
        return tagsIcon;
    }

    public void setTagsIcon(int tagsIcon) {
        this.tagsIcon = tagsIcon;
    }

    public int getWalletType() {
        return walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * walletType 1 is the platform's own single wallet.
     */
    public boolean isSingleWallet() {
        // Exact match: walletType 1 gives true; 0 (the default when the field is missing), 2 or
        // any other value gives false.
        return walletType == 1;
    }
}
