/*
 * Carries a new feedback submission: the question ids and description, image paths, and an
 * attached video's path, name, cover, duration, size, dimension, rotation and play flag. The plain
 * accessors do no checks, so whoever fills the object decides which fields apply to a text-only
 * submission.
 */
package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class FeedBackNewq {

    /**
     * A free-text reason supplied by the client side.
     */
    private String clientFailReason;
    private String coverPath;
    /**
     * dimension and rotate are kept as strings, not numbers.
     */
    private String dimension;
    /**
     * An int, while size below is a long.
     */
    private int duration;
    /**
     * The setter stores the caller's list reference and the getter returns it, so later changes to
     * that list show here.
     */
    private List<String> imgs;
    private String objId;
    private int playFlag;
    /**
     * Primitive ids, so unset ones read as 0, not null.
     */
    private int qaCfId;
    private int qaId;
    private String questionDesc;
    private String rotate;
    private String vodName;
    private String vodPath;
    /**
     * A long, so sizes above the int range fit.
     */
    private long size;

    public String getClientFailReason() {
        return clientFailReason;
    }

    public void setClientFailReason(String clientFailReason) {
        this.clientFailReason = clientFailReason;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public int getPlayFlag() {
        return playFlag;
    }

    public void setPlayFlag(int playFlag) {
        this.playFlag = playFlag;
    }

    public int getQaCfId() {
        return qaCfId;
    }

    public void setQaCfId(int qaCfId) {
        this.qaCfId = qaCfId;
    }

    public int getQaId() {
        return qaId;
    }

    public void setQaId(int qaId) {
        this.qaId = qaId;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodPath() {
        return vodPath;
    }

    public void setVodPath(String vodPath) {
        this.vodPath = vodPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
