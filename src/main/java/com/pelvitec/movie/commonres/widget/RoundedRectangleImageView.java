/*
 * Clips the canvas to a rounded rectangle the size of the view before the usual image drawing. One
 * Path and one RectF are reused for every draw. setmRadius changes the radius and redraws.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture with rounded corners of the radius set (pixels).
 */
public class RoundedRectangleImageView extends AppCompatImageView {

    /**
     * 0 by default, which means no clipping and square corners.
     */
    private int mRadius;
    /**
     * Reused on every draw, so onDraw creates no new objects.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedRectangleImageView(Context context) {
        this(context, null);
    }

    public RoundedRectangleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or below skips clipping entirely.
        if (mRadius > 0) {
            path.reset();
            // Covers the full bounds, padding included, so the corners round at the view's edges
            // rather than at the image's.
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
            // The clip has to come before super.onDraw so that the image is drawn inside it.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
