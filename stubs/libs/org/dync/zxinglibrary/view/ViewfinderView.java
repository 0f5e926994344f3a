// Stand-in for the zxing scanner library (org.dync.zxinglibrary.view.ViewfinderView), not served: dims the camera
// preview around a square frame in the middle, marks the frame's corners and sweeps a coloured line down it.
package org.dync.zxinglibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int animatorDuration = 1500;
    private int cornerColor = 0xFF00FF00;
    private int cornerLength = 60;
    private int[] lineColors = {0x00000000, 0xFF00FF00, 0x00000000};
    private float[] linePercents = {0f, 0.5f, 1f};
    private float linePosition;
    private ValueAnimator animator;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Milliseconds the line takes to sweep the frame. */
    public void setAnimatorDuration(int animatorDuration) {
        this.animatorDuration = animatorDuration;
    }

    public void setConorColor(int cornerColor) {
        this.cornerColor = cornerColor;
    }

    public void setCornorLength(int cornerLength) {
        this.cornerLength = cornerLength;
    }

    /** The colours of the line's gradient, from its top to its bottom. */
    public void setLineColors(int[] lineColors) {
        this.lineColors = lineColors;
    }

    /** Where each of the line's colours stands, from 0 to 1. */
    public void setLinePercents(float[] linePercents) {
        this.linePercents = linePercents;
    }

    /** The square frame the codes are read in. */
    public Rect getFrame() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animatorDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            linePosition = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFrame();
        paint.setShader(null);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        paint.setColor(cornerColor);
        int w = 8;
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + w, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + w, paint);
        canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - w, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + w, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - w, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - w, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
        float lineHeight = frame.height() / 4f;
        float bottom = frame.top + frame.height() * linePosition;
        float top = Math.max(frame.top, bottom - lineHeight);
        if (bottom > top) {
            paint.setShader(new LinearGradient(0, top, 0, bottom, lineColors, linePercents, Shader.TileMode.CLAMP));
            canvas.drawRect(frame.left, top, frame.right, bottom, paint);
        }
    }
}
