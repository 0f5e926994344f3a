// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): how the picture fills the view.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** keeps the video's aspect ratio inside the view */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    /** fills the view, cropping */
    public static final int SCREEN_TYPE_FULL = 4;
    /** stretches to the view */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
