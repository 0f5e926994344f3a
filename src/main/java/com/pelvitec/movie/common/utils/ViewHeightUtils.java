package com.pelvitec.movie.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * The height of a horizontal cover: 16:9 of the width it gets in a two-column grid (the screen
 * width, less 12dp padding at each side and between the columns, halved).
 */
public class ViewHeightUtils {

    public static void setCoverViewHeight(View cover) {
        float density = cover.getResources().getDisplayMetrics().density;
        int screenWidth = cover.getResources().getDisplayMetrics().widthPixels;
        int width = (int) ((screenWidth - 36 * density) / 2);
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = width * 9 / 16;
        cover.setLayoutParams(params);
    }
}
