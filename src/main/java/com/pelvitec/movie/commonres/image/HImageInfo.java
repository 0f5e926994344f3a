package com.pelvitec.movie.commonres.image;

import android.content.Context;

/**
 * Display size of a chat image: landscape pictures take the horizontal size, portrait ones the
 * vertical size (both in dp), chosen from the picture's original width and height.
 */
public class HImageInfo {

    private final float density;
    public int horizontalWidth;
    public int horizontalHeight;
    public int verticalWidth;
    public int verticalHeight;
    private int originWidth;
    private int originHeight;

    public HImageInfo(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOriginWidth(int originWidth) {
        this.originWidth = originWidth;
    }

    public void setOriginHeight(int originHeight) {
        this.originHeight = originHeight;
    }

    private boolean isLandscape() {
        return originWidth >= originHeight;
    }

    /** Width to show, in pixels. */
    public int getWidth() {
        return Math.round((isLandscape() ? horizontalWidth : verticalWidth) * density);
    }

    /** Height to show, in pixels. */
    public int getHeight() {
        return Math.round((isLandscape() ? horizontalHeight : verticalHeight) * density);
    }
}
