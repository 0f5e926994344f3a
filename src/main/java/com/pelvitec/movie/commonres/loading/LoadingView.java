/*
 * Image view that shows a turning loading mark. startLoading makes it visible and starts the
 * loading animation, releaseLoading clears the animation and removes the view from layout, and
 * isLoading reports which of them was called last.
 */
package com.pelvitec.movie.commonres.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvitec.movie.commonres.R;

/**
 * Turning loading mark. startLoading shows it turning, releaseLoading stops and hides it;
 * showLoading(true/false) does the same from a flag.
 */
public class LoadingView extends AppCompatImageView {

    private boolean loading;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // An image given in the layout is kept; only a view without one gets the default mark.
        if (getDrawable() == null) {
            setImageResource(R.mipmap.common_loading_center);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
        // A fresh animation is loaded on each call and replaces any running one, so repeated calls
        // restart it.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        startAnimation(anim);
    }

    public void releaseLoading() {
        loading = false;
        clearAnimation();
        setVisibility(GONE);
    }

    public void showLoading(boolean show) {
        if (show) {
            startLoading();
        } else {
            releaseLoading();
        }
    }
}
