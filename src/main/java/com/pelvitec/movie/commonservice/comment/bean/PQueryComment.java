/*
 * Carries one comment as received, including author details, counts, flags and a nested reply of
 * the same type. Every member except likeComment is a plain field accessor. likeComment is the
 * only method that changes two fields together, keeping likeFlag and likeNum in step.
 */
package com.pelvitec.movie.commonservice.comment.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PQueryComment {

    private int attestType;
    private String avatarUrl;
    /**
     * Holds one nested reply of the same class, which can itself hold another, so the chain ends
     * where childComment is null.
     */
    private PQueryComment childComment;
    private int childCommentCount;
    private int commentCount;
    private String content;
    private int id;
    /**
     * These are plain flags from the data, and nothing in this class checks them before a delete
     * or a like.
     */
    private boolean deletePermission;
    private boolean self;
    private boolean up;
    /**
     * A boxed Boolean that starts false but can be set to null; likeComment treats null the same
     * as false.
     */
    private Boolean likeFlag = false;
    /**
     * likeComment keeps this non-negative by clamping a decrement at 0, but setLikeNum itself
     * accepts any value.
     */
    private int likeNum;
    private String nickName;
    private String toNickName;
    private int userId;
    private int userType;
    private int vodId;
    private int vipType;
    private int businessType;
    private int communityUserId;
    /**
     * An int that defaults to 0; QQueryComment carries a field of the same name.
     */
    private int lastId;
    private long createTime;
    private String app;
    private String mvp;

    public int getAttestType() {
        return attestType;
    }

    public void setAttestType(int attestType) {
        this.attestType = attestType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Returns null when there is no nested reply, so callers walking the chain must stop there.
     */
    public PQueryComment getChildComment() {
        return childComment;
    }

    public void setChildComment(PQueryComment childComment) {
        this.childComment = childComment;
    }

    public int getChildCommentCount() {
        return childCommentCount;
    }

    public void setChildCommentCount(int childCommentCount) {
        this.childCommentCount = childCommentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDeletePermission() {
        return deletePermission;
    }

    public void setDeletePermission(boolean deletePermission) {
        this.deletePermission = deletePermission;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isUp() {
        return up;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    /**
     * A caller that unboxes this into a boolean throws NullPointerException when the flag was set
     * to null.
     */
    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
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

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getCommunityUserId() {
        return communityUserId;
    }

    public void setCommunityUserId(int communityUserId) {
        this.communityUserId = communityUserId;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getMvp() {
        return mvp;
    }

    public void setMvp(String mvp) {
        this.mvp = mvp;
    }

    /** Likes the comment, or takes the like back when it is liked. */
    public void likeComment() {
        // Boolean.TRUE.equals treats null and false alike as not liked, so the next line never
        // unboxes null.
        boolean liked = Boolean.TRUE.equals(likeFlag);
        likeFlag = !liked;
        // Example: liked with likeNum 3 gives false and 2; not liked or null with 5 gives true and
        // 6; liked with 0 stays at 0 because of Math.max.
        likeNum = liked ? Math.max(0, likeNum - 1) : likeNum + 1;
    }
}
