/*
 * Holds what the long-video player needs for one video: play and share addresses, buy state, like
 * and comment counts, follow relation and tags. Gson fills the fields by their names, not through
 * the accessors, so a missing key leaves an int at 0, a boolean at false and hasBuy at null.
 */
package com.pelvitec.movie.commonservice.content.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LVideoAddr {

    private boolean buy;
    private int vodId;
    private String playAddr;
    private int serverIsLike;
    /**
     * The server's own count, held apart from likeCount so the shown count can move while this one
     * stays as received.
     */
    private int serverLikeCount;
    private int commentCount;
    private int relation;
    /**
     * A Boolean, unlike buy, so it is null when the key is absent; unboxing the result of isHasBuy
     * without a null check throws a NullPointerException.
     */
    private Boolean hasBuy;
    private String shareHtmlAddr;
    private int duration;
    private int size;
    private int rotate;
    private int likeCount;
    private int fullDuration;
    private int showFull;
    private boolean fullAddr;
    private String ipfsPlayAddr;
    private String title;
    /**
     * Uses the tag type of LVideoPage, which holds an id and a name per tag.
     */
    private List<LVideoPage.VodTagMapsBean> tagDTOS;
    /**
     * Stored as an int; isLike and setLike view it as a boolean, while getIsLike and setIsLike
     * pass the raw value through.
     */
    private int isLike;
    private int upUId;

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public int getServerIsLike() {
        return serverIsLike;
    }

    public void setServerIsLike(int serverIsLike) {
        this.serverIsLike = serverIsLike;
    }

    public int getServerLikeCount() {
        return serverLikeCount;
    }

    public void setServerLikeCount(int serverLikeCount) {
        this.serverLikeCount = serverLikeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public Boolean isHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(Boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getShareHtmlAddr() {
        return shareHtmlAddr;
    }

    public void setShareHtmlAddr(String shareHtmlAddr) {
        this.shareHtmlAddr = shareHtmlAddr;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * True only for 1, so a stored 2 or -1 reads as false even though getIsLike still returns that
     * value.
     */
    public boolean isLike() {
        return isLike == 1;
    }

    /**
     * Writes 1 or 0, so after setLike(true) getIsLike returns 1.
     */
    public void setLike(boolean like) {
        this.isLike = like ? 1 : 0;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getFullDuration() {
        return fullDuration;
    }

    public void setFullDuration(int fullDuration) {
        this.fullDuration = fullDuration;
    }

    public int getShowFull() {
        return showFull;
    }

    public void setShowFull(int showFull) {
        this.showFull = showFull;
    }

    public boolean isFullAddr() {
        return fullAddr;
    }

    public void setFullAddr(boolean fullAddr) {
        this.fullAddr = fullAddr;
    }

    public String getIpfsPlayAddr() {
        return ipfsPlayAddr;
    }

    public void setIpfsPlayAddr(String ipfsPlayAddr) {
        this.ipfsPlayAddr = ipfsPlayAddr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LVideoPage.VodTagMapsBean> getTagDTOS() {
        return tagDTOS;
    }

    public void setTagDTOS(List<LVideoPage.VodTagMapsBean> tagDTOS) {
        this.tagDTOS = tagDTOS;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getUpUId() {
        return upUId;
    }

    public void setUpUId(int upUId) {
        this.upUId = upUId;
    }

    /** True when the user follows the uploader. */
    public boolean hasRelation() {
        // Any value other than 1, such as 0 or 2, reads as not followed.
        return relation == 1;
    }
}
