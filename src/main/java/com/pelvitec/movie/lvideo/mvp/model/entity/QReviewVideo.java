/*
 * Carries one review verdict for the video with id vid: pass true, or pass false with the
 * rejection reasons in reviewFailedList. It only stores the values and does not check that they
 * agree with each other.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

import java.util.List;

/**
 * A reviewer's verdict on a video: passed, or rejected with the reasons picked.
 */
public class QReviewVideo {
    private boolean pass;
    private int vid;
    /**
     * A raw List, so the element type is not fixed here and each reader must cast what it takes
     * out; it stays null unless set.
     */
    private List reviewFailedList;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public List getReviewFailedList() {
        return reviewFailedList;
    }

    public void setReviewFailedList(List reviewFailedList) {
        this.reviewFailedList = reviewFailedList;
    }
}
