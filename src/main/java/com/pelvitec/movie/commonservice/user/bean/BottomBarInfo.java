/*
 * Holds one bottom-bar item: an int icon, its text, an item type and two status codes, with plain
 * accessors.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class BottomBarInfo {

    /**
     * An int, not an image URL string.
     */
    private int icon;
    /**
     * moveStatus and removeStatus are independent int codes; unset ones read as 0.
     */
    private int moveStatus;
    private int navItemType;
    private int removeStatus;
    private String text;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getMoveStatus() {
        return moveStatus;
    }

    public void setMoveStatus(int moveStatus) {
        this.moveStatus = moveStatus;
    }

    public int getNavItemType() {
        return navItemType;
    }

    public void setNavItemType(int navItemType) {
        this.navItemType = navItemType;
    }

    public int getRemoveStatus() {
        return removeStatus;
    }

    public void setRemoveStatus(int removeStatus) {
        this.removeStatus = removeStatus;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
