package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CommentQueryPagep {

    private int id;
    private String userVo;
    private Boolean likeFlag;
    private int likeNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserVo() {
        return userVo;
    }

    public void setUserVo(String userVo) {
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

    /** Likes the comment, or takes the like back when it is liked. */
    public void likeComment() {
        boolean liked = Boolean.TRUE.equals(likeFlag);
        likeFlag = !liked;
        likeNum = liked ? Math.max(0, likeNum - 1) : likeNum + 1;
    }
}
