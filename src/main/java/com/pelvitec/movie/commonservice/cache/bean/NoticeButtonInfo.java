package com.pelvitec.movie.commonservice.cache.bean;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class NoticeButtonInfo {

    private String targetValue;
    private String title;
    private int targetType;
    private String img;

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /** The ad this entry opens: its title, picture and target. */
    public PBootADs convertAD() {
        PBootADs ad = new PBootADs();
        ad.setTitle(title);
        ad.setImg(img);
        ad.setTargetType(targetType);
        ad.setTargetValue(targetValue);
        return ad;
    }
}
