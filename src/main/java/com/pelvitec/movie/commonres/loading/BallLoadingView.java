/*
 * Draws three dots whose radius rises and falls in turn while a repeating animator drives phase
 * from 0 to 3. start shows the view and runs the animator unless it already runs. stop cancels it
 * and hides the view, and so does detaching from the window.
 */
package com.pelvitec.movie.commonres.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Three dots that pulse one after another while loading; start and stop run and halt the pulse.
 */
public class BallLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Current animated value in [0, 3]; each dot's size is derived from its distance to this
     * value.
     */
    private float phase;

    public BallLoadingView(Context context) {
        this(context, null);
    }

    public BallLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF6A2E);
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void start() {
        // Made visible before the running check, so calling start again still shows a view that
        // was hidden.
        setVisibility(VISIBLE);
        if (isRunning()) {
            return;
        }
        // One cycle is 900 ms and repeats forever; each frame stores the value and asks for a
        // redraw.
        animator = ValueAnimator.ofFloat(0f, 3f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Dropping the animator makes the next start build a new one.
            animator = null;
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it doesn't keep invalidating a view no longer on screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius fits three diameters in the width and one in the height; the dots are centred
        // at r, 3r and 5r.
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        for (int i = 0; i < 3; i++) {
            // A dot grows when phase is within 1 of its index. Its radius runs from half r up to
            // r. At phase 1.25, dot 0 gets 0.5r, dot 1 (grow 0.75) gets 0.875r, and dot 2 (grow
            // 0.25) gets 0.625r.
            float grow = Math.abs(phase - i) < 1 ? 1 - Math.abs(phase - i) : 0;
            canvas.drawCircle(r + i * 2 * r, getHeight() / 2f, r * (0.5f + 0.5f * grow), paint);
        }
    }
}
