package com.pelvitec.movie.commonres.entity;

/**
 * One entry of a grid of personal functions: an id the click handler switches on, a name, an
 * icon (a local resource or an image address) and a count of unread items shown as a red point.
 */
public class MyListBean {
    private int id;
    private String name;
    private int iconRes;
    private String iconUrl;
    private int redCount;

    public MyListBean() {
    }

    public MyListBean(int id, String name, int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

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

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getRedCount() {
        return redCount;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }
}
