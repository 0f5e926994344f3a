package com.pelvitec.movie.commonservice.user.bean;

import java.util.Map;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class MessageCountp {

    private Map<String, Integer> messageCount;
    private int systemCount;
    private int commentCount;
    private int fansCount;
    private int feedBackCount;
    private int likeCount;
    private int userCount;
    private int rewardCount;
    private int applyMoiveCount;

    public Map<String, Integer> getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(Map<String, Integer> messageCount) {
        this.messageCount = messageCount;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFeedBackCount() {
        return feedBackCount;
    }

    public void setFeedBackCount(int feedBackCount) {
        this.feedBackCount = feedBackCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public int getApplyMoiveCount() {
        return applyMoiveCount;
    }

    public void setApplyMoiveCount(int applyMoiveCount) {
        this.applyMoiveCount = applyMoiveCount;
    }
}
