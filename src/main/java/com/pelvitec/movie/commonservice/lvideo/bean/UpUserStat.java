/*
 * Holds a user's profile statistics: like, follower and fan counts, two flags, a signature, a
 * nullable VIP type, gender, a cover address and two int fields. Four checks turn userType into a
 * badge choice.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UpUserStat {

    /**
     * The counts are longs, so totals above 2,147,483,647 do not overflow.
     */
    private long longAndShortLikeCount;
    private long followerCount;
    private long fansCount;
    private long totalLikeCount;
    private boolean createFlag;
    private boolean showVip;
    private String signature;
    /**
     * Integer, so it stays null when the key is missing.
     */
    private Integer vipType;
    private String gender;
    private String coverAddr;
    private int attestVid;
    /**
     * Is 0 when the key is missing, and 0 matches none of the four badge checks below.
     */
    private int userType;

    public long getLongAndShortLikeCount() {
        return longAndShortLikeCount;
    }

    public void setLongAndShortLikeCount(long longAndShortLikeCount) {
        this.longAndShortLikeCount = longAndShortLikeCount;
    }

    public long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(long followerCount) {
        this.followerCount = followerCount;
    }

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public long getTotalLikeCount() {
        return totalLikeCount;
    }

    public void setTotalLikeCount(long totalLikeCount) {
        this.totalLikeCount = totalLikeCount;
    }

    public boolean isCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(boolean createFlag) {
        this.createFlag = createFlag;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Named is but returns an Integer that may be null. Unboxing a null to int throws a
     * NullPointerException, so compare with null first.
     */
    public Integer isVipType() {
        return vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCoverAddr() {
        return coverAddr;
    }

    public void setCoverAddr(String coverAddr) {
        this.coverAddr = coverAddr;
    }

    public int getAttestVid() {
        return attestVid;
    }

    public void setAttestVid(int attestVid) {
        this.attestVid = attestVid;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /** Badges by user type: 2 official, 1 verified, 3 LouFeng, 4 partner. */
    public boolean showEditor() {
        return userType == 2;
    }

    /**
     * Each check is an exact equality on userType, so at most one of the four is true. For
     * example, userType 1 turns on only showVerify, and 5 turns on none.
     */
    public boolean showVerify() {
        return userType == 1;
    }

    public boolean showLouFeng() {
        return userType == 3;
    }

    /**
     * Reads the same field as the three checks above. A new type value needs its own check, since
     * none of them covers a range.
     */
    public boolean showTeYueHuoBan() {
        return userType == 4;
    }
}
