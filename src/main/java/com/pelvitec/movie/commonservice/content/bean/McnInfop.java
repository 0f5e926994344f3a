/*
 * Holds one entry of a profile list (name, head image, follow flag, counts, first letter and
 * details) and turns it, through toPActress, into the PActress that list screens take.
 */
package com.pelvitec.movie.commonservice.content.bean;

import com.pelvitec.movie.commonservice.actress.bean.PActress;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class McnInfop {

    private int id;
    private String name;
    private String headImg;
    private boolean like;
    private int vodNum;
    private int likeNum;
    private String firstLetter;
    private String details;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * A boolean read through a get-prefixed name rather than an is-prefixed one; toPActress passes
     * it to setIsLike.
     */
    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getVodNum() {
        return vodNum;
    }

    public void setVodNum(int vodNum) {
        this.vodNum = vodNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /** The actress for a list of the given module type. */
    public PActress toPActress(int moduleType) {
        // Each call builds a new PActress from the eight fields plus the module type. Reassigning
        // this bean's fields afterwards does not change a PActress already made.
        PActress actress = new PActress();
        actress.setId(id);
        actress.setName(name);
        actress.setHeadImg(headImg);
        actress.setIsLike(like);
        actress.setVodNum(vodNum);
        actress.setLikeNum(likeNum);
        actress.setFirstLetter(firstLetter);
        actress.setDetails(details);
        // The only value not taken from this bean; the caller supplies it for each list.
        actress.setModuleType(moduleType);
        return actress;
    }
}
