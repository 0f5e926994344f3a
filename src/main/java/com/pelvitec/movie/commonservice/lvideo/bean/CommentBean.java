/*
 * Holds one comment on a video for the screens. It has the comment's id, the author's nickname,
 * avatar URL, avatar id and user id, the text, the like count and whether it is liked, a comment
 * count, an up flag and a creation time. All fields are plain values set and read through
 * accessors, with no derived values.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CommentBean {

    private int id;
    private int commentCount;
    private String nickName;
    private String avatarUrl;
    private int avatarId;
    private int likeNum;
    private boolean likeFlag;
    private String content;
    private int userId;
    private boolean up;
    /**
     * Kept as the raw long it arrives as, with no unit or format applied here.
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * The boolean getters use the get prefix, as getLikeFlag and getUp, not is. Code or tools that
     * look for isLikeFlag or isUp will not find them.
     */
    public boolean getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean getUp() {
        return up;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
