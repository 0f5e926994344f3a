// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): turns the activity between portrait and
// landscape for a player view. isLand is 0 in portrait and 1 in landscape.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private Activity activity;
    private GSYBaseVideoPlayer videoPlayer;
    private int isLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /** Turns to landscape from portrait and back. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    /** Back to portrait when in landscape; gives the delay to wait for the turn, in ms. */
    public int backToProtVideo() {
        if (isLand > 0 && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
            return 500;
        }
        return 0;
    }

    public int getIsLand() {
        return isLand;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    public void releaseListener() {
        activity = null;
        videoPlayer = null;
    }
}
