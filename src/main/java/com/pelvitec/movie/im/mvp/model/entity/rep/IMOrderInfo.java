package com.pelvitec.movie.im.mvp.model.entity.rep;

import java.util.List;

/**
 * A support work order as its chat shows it at the top (WorkOrderHeadView): the question type and
 * class, the order it is about (objId) or a game order (content, JSON), the description (in full
 * and shortened), its pictures and video, its status (4 finished) and whether it has expired.
 */
public class IMOrderInfo {
    private String workCode;
    private int qaId;
    private String qaName;
    private String qaCfName;
    private String objId;
    private String content;
    private String questionDesc;
    private String questionDescData;
    private List<String> imgs;
    private String vodPath;
    private String coverPath;
    private int workStatus;
    private boolean expiredOrder;

    public String getWorkCode() {
        return workCode;
    }

    public int getQaId() {
        return qaId;
    }

    public String getQaName() {
        return qaName;
    }

    public String getQaCfName() {
        return qaCfName;
    }

    public String getObjId() {
        return objId;
    }

    public String getContent() {
        return content;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getQuestionDescData() {
        return questionDescData;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getVodPath() {
        return vodPath;
    }

    public void setVodPath(String vodPath) {
        this.vodPath = vodPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public boolean isExpiredOrder() {
        return expiredOrder;
    }
}
