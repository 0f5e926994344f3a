/*
 * Holds unread message counts both as a map keyed by kind and as eight int fields. The int fields
 * change only through their own setters or through setMessageCount with a non-null map, which
 * copies each known key into its field.
 */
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

    /**
     * Returns the stored map itself, not a copy.
     */
    public Map<String, Integer> getMessageCount() {
        return messageCount;
    }

    /** The server's unread counts by kind (keys named as the fields); a missing kind counts 0. */
    public void setMessageCount(Map<String, Integer> messageCount) {
        this.messageCount = messageCount;
        // A null map is stored, but the eight int fields are left as they were, so counts from an
        // earlier map stay instead of resetting to 0.
        if (messageCount == null) {
            return;
        }
        // Each kind is read on its own. For example, the map {commentCount=3, likeCount=1} sets
        // commentCount to 3, likeCount to 1, and the other six to 0.
        systemCount = count(messageCount, "systemCount");
        commentCount = count(messageCount, "commentCount");
        fansCount = count(messageCount, "fansCount");
        feedBackCount = count(messageCount, "feedBackCount");
        likeCount = count(messageCount, "likeCount");
        userCount = count(messageCount, "userCount");
        rewardCount = count(messageCount, "rewardCount");
        // The key must match this spelling exactly; a map using any other spelling leaves the
        // count at 0.
        applyMoiveCount = count(messageCount, "applyMoiveCount");
    }

    /**
     * A missing key or a null value gives 0.
     */
    private static int count(Map<String, Integer> counts, String kind) {
        Number n = counts.get(kind);
        return n == null ? 0 : n.intValue();
    }

    public int getSystemCount() {
        return systemCount;
    }

    /**
     * Setting a count directly does not touch the map, so the map and the int getters can disagree
     * afterwards.
     */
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
