package com.pelvitec.movie.commonservice.systemsetting.bean;

import com.common.use.util.Utils;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class NavItem implements Comparable<NavItem> {

    private int id;
    private int value;
    private int navPosition;
    private String name;
    private int iconResId;

    public NavItem() {
    }

    /** A tab the app supports locally: its name (a string resource), icon and navigation type. */
    public NavItem(int nameResId, int iconResId, int value) {
        this.name = Utils.getApp().getString(nameResId);
        this.iconResId = iconResId;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getNavPosition() {
        return navPosition;
    }

    public void setNavPosition(int navPosition) {
        this.navPosition = navPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /** The "mine" tab (navigation type 10), which always ends the bottom bar. */
    public boolean isMyNav() {
        return value == 10;
    }

    /** Items sort by their place in the navigation bar. */
    @Override
    public int compareTo(NavItem other) {
        return Integer.compare(navPosition, other.navPosition);
    }
}
