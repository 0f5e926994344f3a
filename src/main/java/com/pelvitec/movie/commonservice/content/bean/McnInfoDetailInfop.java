/*
 * Holds the header of one profile page: name, head image, details, work and fan counts, follow
 * flag and VIP type. Gson builds it through the no-argument constructor; code can also build it in
 * one call with the eight-argument constructor.
 */
package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class McnInfoDetailInfop {

    private String headImgPath;
    private String objName;
    private int workNum;
    private int objId;
    private String details;
    private boolean like;
    private int fansNum;
    /**
     * An Integer, so it is null rather than 0 when the server sends no VIP type.
     */
    private Integer vipType;

    public String getHeadImgPath() {
        return headImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public int getWorkNum() {
        return workNum;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getVipType() {
        return vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public McnInfoDetailInfop() {
    }

    /**
     * Parameters run in a different order from the fields, with fans first and details last.
     * Because fansNum, objId and workNum are all int, swapping them by mistake still compiles.
     */
    public McnInfoDetailInfop(int fansNum, String headImgPath, boolean like, int objId, String objName, Integer vipType, int workNum, String details) {
        this.fansNum = fansNum;
        this.headImgPath = headImgPath;
        this.like = like;
        this.objId = objId;
        this.objName = objName;
        this.vipType = vipType;
        this.workNum = workNum;
        this.details = details;
    }
}
