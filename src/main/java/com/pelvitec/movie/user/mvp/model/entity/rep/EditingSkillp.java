package com.pelvitec.movie.user.mvp.model.entity.rep;

/**
 * One editing-skill entry: a title and poster; targetType 3 is a video played in place
 * (targetValue is its address), other types open targetValue as a page.
 */
public class EditingSkillp {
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
