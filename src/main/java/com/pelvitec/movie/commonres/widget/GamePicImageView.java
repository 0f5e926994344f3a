/*
 * Runs an endless pulse on an image. After a 1 s delay the view scales to 1.1, down to 0.8 and
 * back to 1 over 1 s, then holds for 5 s, and an end listener starts a fresh cycle. animation1
 * clears any running set before building a new one, and the attach and detach callbacks start and
 * stop the loop along with the view's window.
 */
package com.pelvitec.movie.commonres.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class GamePicImageView extends AppCompatImageView {
    private AnimatorSet mAnimatorSet;
    private AnimatorListenerAdapter mAnimatorListenerAdapter;

    public GamePicImageView(Context context) {
        this(context, null);
    }

    public GamePicImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamePicImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        animation1();
    }

    /**
     * The listener is removed before cancel because cancel triggers onAnimationEnd, which would
     * otherwise start another cycle.
     */
    public void animation1() {
        if (mAnimatorSet != null) {
            if (mAnimatorListenerAdapter != null) {
                mAnimatorSet.removeListener(mAnimatorListenerAdapter);
            }
            mAnimatorSet.cancel();
        }
        initAnimationListener();
        animation();
    }

    public void animation() {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f);//透明度保持不变，持续5000ms，为动画提供5s的空白时间
        alphaAnimator.setDuration(5000);
        AnimatorSet anim1Set = new AnimatorSet();
        anim1Set.play(alphaAnimator);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1, 1.1f, 0.8f, 1);
        scaleXAnimator.setDuration(1000);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1, 1.1f, 0.8f, 1);
        scaleYAnimator.setDuration(1000);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(scaleXAnimator).with(scaleYAnimator);
        // The 5 s hold is queued after the scale, so one cycle takes about 7 s including the 1 s
        // start delay.
        mAnimatorSet.play(anim1Set).after(scaleXAnimator);
        mAnimatorSet.setStartDelay(1000);//延迟1s开始
        mAnimatorSet.start();
        // Each cycle builds a new set in mAnimatorSet, and this listener starts the next set when
        // the current one ends.
        mAnimatorSet.addListener(mAnimatorListenerAdapter);
    }

    public void initAnimationListener(){
        mAnimatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation();//这里是一个无限循环
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already starts a cycle, so this restarts only when the set is missing or
        // was cancelled on detach.
        if (mAnimatorSet == null || !mAnimatorSet.isStarted()) {
            animation1();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimatorSet != null) {
            if (mAnimatorListenerAdapter != null) {
                mAnimatorSet.removeListener(mAnimatorListenerAdapter);
            }
            mAnimatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }
}
