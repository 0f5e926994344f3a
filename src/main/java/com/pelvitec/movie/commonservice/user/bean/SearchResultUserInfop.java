/*
 * Holds one user found by a search: an avatar url, a nick name, an int id, a relation value and a
 * fans count, with a setter for each.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SearchResultUserInfop {

    private String avatarUrl;
    private String nickName;
    private int upUid;
    /**
     * An int whose values are not defined here; 0 when the answer leaves it out, and setRelation
     * replaces it in place.
     */
    private int relation;
    private int fansCount;

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getRelation() {
        return relation;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUpUid() {
        return upUid;
    }

    public void setUpUid(int upUid) {
        this.upUid = upUid;
    }
}
