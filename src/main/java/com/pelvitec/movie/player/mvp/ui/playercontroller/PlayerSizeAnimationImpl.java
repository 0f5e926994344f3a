/*
 * Resizes the player container by interpolating its width and height from their current values to
 * a target over 250 ms. The inner element keeps the full width and follows the container's height.
 * Shrinking aims at a 160dp-wide 16:9 box, while growing back uses the size the caller gives.
 * startAnim is true from the start of an animation to its end, so callers can check isStartAnim to
 * avoid overlapping resizes.
 */
package com.pelvitec.movie.player.mvp.ui.playercontroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.utils.DeviceUtils;

/**
 * Shrinks the player to a 16:9 window 160dp wide, and grows it back to the size it is given.
 */
public class PlayerSizeAnimationImpl implements IPlayerSizeAnimation {
    private static final long DURATION = 250;
    private final Activity activity;
    /**
     * Set just before start and cleared in onAnimationEnd.
     */
    private boolean startAnim;

    public PlayerSizeAnimationImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void miniSize(View container, View element, AnimEndCallBack callBack) {
        // For example, at density 2 this is 320 px, giving a height of 320*9/16 = 180 px.
        float width = DeviceUtils.dpToPixel(activity, 160);
        animate(width, width * 9 / 16, container, element, callBack);
    }

    @Override
    public void miniSizeToNormal(float height, float width, View container, View element, AnimEndCallBack callBack) {
        animate(width, height, container, element, callBack);
    }

    @Override
    public boolean isStartAnim() {
        return startAnim;
    }

    private void animate(float toWidth, float toHeight, View container, View element, AnimEndCallBack callBack) {
        // The starting size is read once, when the animation is set up, not on each frame.
        int fromWidth = container.getWidth();
        int fromHeight = container.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            // With f = 0.5 and a 1080-to-320 px width change, w = 1080 + (320 - 1080) * 0.5 = 700.
            int w = (int) (fromWidth + (toWidth - fromWidth) * f);
            int h = (int) (fromHeight + (toHeight - fromHeight) * f);
            resize(container, w, h);
            // The element fills its parent's width and only tracks the height.
            resize(element, ViewGroup.LayoutParams.MATCH_PARENT, h);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startAnim = false;
                // The callback is optional; null is passed by doMiniSize through the controller.
                if (callBack != null) callBack.onAnimEnd();
            }
        });
        // Set before start so the flag is already true when start calls the first update.
        startAnim = true;
        animator.start();
    }

    private static void resize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        // The same LayoutParams object is set back so that the view applies the new size.
        view.setLayoutParams(lp);
    }
}
