/*
 * Holds one creator's row in a ranking: identity fields (user id, user type, nickname, avatar,
 * createFlag) and four ranked values for popularity, fans, consumer and money made.
 * getTypeValue(String) picks one of those four by the name of the rank type. The stored typeValue
 * string is a separate field, and that method never reads it.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CreatorRankInfop {

    private String avatarPath;
    private boolean createFlag;
    /**
     * A string field, distinct from the int that getTypeValue(String) returns.
     */
    private String typeValue;
    private String nickname;
    private int userId;
    private int userType;
    private int popularityValue;
    private int fansValue;
    private int consumerValue;
    private int makeMoneyValue;

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    /**
     * A boolean read through getCreateFlag rather than isCreateFlag.
     */
    public boolean getCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(boolean createFlag) {
        this.createFlag = createFlag;
    }

    /**
     * Returns the stored string. The overload with a rankType argument below returns an int
     * computed from the four value fields instead.
     */
    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getPopularityValue() {
        return popularityValue;
    }

    public void setPopularityValue(int popularityValue) {
        this.popularityValue = popularityValue;
    }

    public int getFansValue() {
        return fansValue;
    }

    public void setFansValue(int fansValue) {
        this.fansValue = fansValue;
    }

    public int getConsumerValue() {
        return consumerValue;
    }

    public void setConsumerValue(int consumerValue) {
        this.consumerValue = consumerValue;
    }

    public int getMakeMoneyValue() {
        return makeMoneyValue;
    }

    public void setMakeMoneyValue(int makeMoneyValue) {
        this.makeMoneyValue = makeMoneyValue;
    }

    /** The ranked value for a rank type: POPULARITY, FANS, CONSUMER or MAKE_MONEY; 0 for others. */
    public int getTypeValue(String rankType) {
        // equals is called on the constant, so a null rankType falls through every branch and
        // returns 0 without throwing. Matching is case-sensitive, so "fans" also gives 0. For
        // example, with rankType "FANS" and fansValue 120, the method returns 120.
        if ("POPULARITY".equals(rankType)) {
            return popularityValue;
        } else if ("FANS".equals(rankType)) {
            return fansValue;
        } else if ("CONSUMER".equals(rankType)) {
            return consumerValue;
        } else if ("MAKE_MONEY".equals(rankType)) {
            return makeMoneyValue;
        }
        return 0;
    }
}
