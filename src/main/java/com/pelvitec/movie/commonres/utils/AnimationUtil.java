package com.pelvitec.movie.commonres.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The app's small animations: property animations of a view, slides in and out by the view's
 * own height, fades, and the sliding swap of the sign-in panels.
 */
public class AnimationUtil {

    /** Animates one property ("alpha", "translationX", ...) of the view from one value to another. */
    public static ObjectAnimator doAction(View view, String property, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property.toLowerCase().equals("alpha") ? "alpha" : property, from, to);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    public static ObjectAnimator doActionListener(View view, String property, float from, float to, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property.toLowerCase().equals("alpha") ? "alpha" : property, from, to);
        animator.setDuration(duration);
        animator.addListener(listener);
        animator.start();
        return animator;
    }

    private static TranslateAnimation move(float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    /** Slides in from above. */
    public static TranslateAnimation moveTop2Self(long duration) {
        return move(-1f, 0f, duration);
    }

    /** Slides out upwards. */
    public static TranslateAnimation moveSelf2Top(long duration) {
        return move(0f, -1f, duration);
    }

    /** Slides in from below. */
    public static TranslateAnimation moveBottom2Self(long duration) {
        return move(1f, 0f, duration);
    }

    /** Slides out downwards. */
    public static TranslateAnimation moveSelf2Bottom(long duration) {
        return move(0f, 1f, duration);
    }

    /** Shows the view sliding in from below. */
    public static void startMoveToBottom(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(moveBottom2Self(duration));
    }

    /** Slides the view out downwards and hides it. */
    public static void startBottomToGone(View view) {
        TranslateAnimation animation = moveSelf2Bottom(200);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /** Fades the view in. */
    public static void setStartAlphaAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /** Fades the view out and hides it. */
    public static void setStopAlphaAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /** Swaps two panels: the shown one slides out to the left, the other comes in from the right. */
    public static void startLoginInAnimation(View out, View in) {
        swap(out, in, -1f);
    }

    /** Swaps back: the shown one slides out to the right, the other comes in from the left. */
    public static void startLoginOutAnimation(View out, View in) {
        swap(out, in, 1f);
    }

    private static void swap(View out, View in, float direction) {
        TranslateAnimation leave = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, direction,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        leave.setDuration(300);
        TranslateAnimation enter = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -direction, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        enter.setDuration(300);
        out.startAnimation(leave);
        out.setVisibility(View.GONE);
        in.setVisibility(View.VISIBLE);
        in.startAnimation(enter);
    }
}
