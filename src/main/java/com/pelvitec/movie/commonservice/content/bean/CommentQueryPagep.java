package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CommentQueryPagep {

    private int id;
    private com.pelvitec.movie.commonservice.community.bean.rep.UserInfo userVo;
    /** 2 long videos, 3 short videos (the reply's videoList). */
    private int appendixType;
    private java.util.List<VideoListp> videoList;
    private Boolean likeFlag;
    private int likeNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public com.pelvitec.movie.commonservice.community.bean.rep.UserInfo getUserVo() {
        return userVo;
    }

    public void setUserVo(com.pelvitec.movie.commonservice.community.bean.rep.UserInfo userVo) {
        this.userVo = userVo;
    }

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

    public int getAppendixType() {
        return appendixType;
    }

    public java.util.List<VideoListp> getVideoList() {
        return videoList;
    }

    /** Likes the comment, or takes the like back when it is liked. */
    public void likeComment() {
        boolean liked = Boolean.TRUE.equals(likeFlag);
        likeFlag = !liked;
        likeNum = liked ? Math.max(0, likeNum - 1) : likeNum + 1;
    }
}
