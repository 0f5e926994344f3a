/*
 * Sizes ad views inside a RelativeLayout from screen width and orientation, and removes duplicate
 * download tasks by id. Both layout methods cast the view's params to RelativeLayout.LayoutParams,
 * so the view must sit in a RelativeLayout or the cast throws.
 */
package com.pelvitec.movie.player.mvp.uitls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.jess.arms.utils.DeviceUtils;
import com.pelmetia.movie.download.M3U8DloaderTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayerAdsSizeLayoutUtils {

    public static void onLayout(boolean isLandscape,boolean isFullscreen, Context context, View view) {
        int screenWidth = DeviceUtils.getScreenWidth(context);

        // Integer division runs first: with a width of 1080, 1080/16 = 67 and 67*9 = 603, not
        // 607.5.
        int landscapePlayerHeight = screenWidth / 16 * 9; // 播放器高度
        int width = 0;
        int height = 0;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if(isLandscape){
            // Landscape ads take 65% of a 16:9 player. With 603: 603/9*16 = 1072, times 0.65 gives
            // 696 wide, and 603*0.65 gives 391 high.
            width = (int) (landscapePlayerHeight / 9 * 16 * 0.65);
            height = (int) (landscapePlayerHeight * 0.65);
            int marginBottom = 0;
            if(isFullscreen){
                width = (int) (width * 1.3);
                height = (int) (height * 1.3);
                // Fullscreen scales by 1.3 (696 becomes 904, 391 becomes 508). The bottom margin
                // is half the screen height minus half the view height; with a screen height of
                // 1080 that is 540 - 254 = 286.
                marginBottom = (int) (DeviceUtils.getScreenHeight(context) / 2.0f) - height / 2;
            }
            params.setMargins(0,0,0,marginBottom);
        } else {
            // Portrait uses 65% of the screen width: 1080 gives 702, and 702/16*9 = 43*9 = 387
            // high.
            width = (int) (screenWidth * 0.65);
            height = width / 16 * 9;
            // The negative 15dp bottom margin pulls the view 15dp past its usual bottom edge.
            params.setMargins(0,0,0,(int) DeviceUtils.dpToPixel(context, -15));
        }

        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void onLayoutOtherAds(boolean isLandscape, Context context, View view) {
        int width = 0;
        int height = 0;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if(isLandscape){
            // Fixed dp sizes that are close to 16:9; both orientations share the same 13dp right
            // margin.
            width = (int) DeviceUtils.dpToPixel(context, 200);
            height = (int) DeviceUtils.dpToPixel(context, 112);
            params.setMargins(0,0,(int) DeviceUtils.dpToPixel(context, 13),0);
        } else {
            width = (int) DeviceUtils.dpToPixel(context, 147);
            height = (int) DeviceUtils.dpToPixel(context, 83);
            params.setMargins(0,0,(int) DeviceUtils.dpToPixel(context, 13),0);
        }

        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    public static List removeDuplicates(List bT) {
        // Null or empty input gives a new empty list. Otherwise every element is cast to
        // M3U8DloaderTask, and other types throw.
        if (bT == null || bT.isEmpty()){
            return new ArrayList();
        }

        List<M3U8DloaderTask> bT1 = new ArrayList<>();
        Set<String> uniqueIds = new HashSet<>();

        // The first task for each id is kept in input order. All null-id tasks share the key
        // "null", so only the first one survives, and a task whose id is the string "null"
        // collides with them.
        for (M3U8DloaderTask btMdl : (List<M3U8DloaderTask>) bT) {
            // 检查ID是否为null并且是否已经存在集合中
            if (btMdl.getId() != null && !uniqueIds.contains(btMdl.getId())) {
                uniqueIds.add(btMdl.getId());
                bT1.add(btMdl);
            } else if(btMdl.getId() == null && !uniqueIds.contains("null")){
                uniqueIds.add("null");
                bT1.add(btMdl);
            }
        }

        return bT1;
    }
}
