package com.pelvitec.movie.user.mvp.model.entity.rep;

/**
 * One "how to make money" entry of the creator centre: a picture that opens a page
 * (targetType 1: an H5 page with parameters; otherwise the in-app web page at targetValue).
 */
public class MakeMoneyp {
    private String title;
    private String imgUrl;
    private int targetType;
    private String targetValue;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public int getTargetType() { return targetType; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public String getTargetValue() { return targetValue; }
    public void setTargetValue(String targetValue) { this.targetValue = targetValue; }
}
