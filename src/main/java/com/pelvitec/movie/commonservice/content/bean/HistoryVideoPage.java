/*
 * Adds to the id, image and name of PVideoPage what a watch-history entry shows: title, cover
 * address, like count, and a price with its own show flag. Gson fills every field by name and
 * leaves absent ones at 0, false or null.
 */
package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class HistoryVideoPage extends PVideoPage {

    private boolean tokenDown;
    private String title;
    /**
     * Kept apart from price, so a hidden price and a price of 0 are different states.
     */
    private boolean showPrice;
    private double price;
    private String coverAddr;
    private long likeCount;

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCoverAddr() {
        return coverAddr;
    }

    public void setCoverAddr(String coverAddr) {
        this.coverAddr = coverAddr;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isTokenDown() {
        return tokenDown;
    }

    public void setTokenDown(boolean tokenDown) {
        this.tokenDown = tokenDown;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
