/*
 * Carries a comment's identifying and counting fields in flat form, with plain getters and setters
 * and no behaviour of its own.
 */
package com.pelvitec.movie.commonservice.comment.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class QQueryComment {

    /**
     * A String here, unlike the nested PQueryComment object of the same name in PQueryComment, so
     * the two classes cannot hold the same child data directly.
     */
    private String childComment;
    private int childCommentCount;
    private int commentCount;
    /**
     * A boxed Integer, so it can be null while every other number here defaults to 0; unboxing
     * getId into an int throws when it is null.
     */
    private Integer id;
    private int lastId;
    private int businessType;
    private int vodId;

    public String getChildComment() {
        return childComment;
    }

    public void setChildComment(String childComment) {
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }
}
