package com.ms.banner.holder;

/** One banner page: its picture, title and the item it stands for. */
public class BannerData<T> {
    private String bannerUrl;
    private String title;
    private T data;
    /** A picture shown instead of the URL's, 0 for none. */
    private int placeholderResId;
    /** A background style of the page, 0 for none. */
    private int background;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
