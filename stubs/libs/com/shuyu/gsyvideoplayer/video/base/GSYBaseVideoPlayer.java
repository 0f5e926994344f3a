// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): full screen and orientation settings of a
// player view. Full screen is the view's own flag here (the view is not moved to another window).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    protected boolean mLockLand;
    protected boolean mRotateViewAuto = true;
    protected boolean mShowFullAnimation = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Leaves full screen; false when the view was not in it. */
    protected boolean backFromFull(Context context) {
        if (!mIfCurrentIsFullscreen) {
            return false;
        }
        setIfCurrentIsFullscreen(false);
        return true;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public int getEnlargeImageRes() {
        return android.R.drawable.ic_menu_crop;
    }

    public int getShrinkImageRes() {
        return android.R.drawable.ic_menu_revert;
    }
}
