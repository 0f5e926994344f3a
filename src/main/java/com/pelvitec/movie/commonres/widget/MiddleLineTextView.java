/*
 * Lets the text view draw its text, then draws a horizontal line over it with a separate Paint in
 * onDraw. The line takes the text colour at construction, and setColor replaces that colour and
 * redraws.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text struck through by a line across its middle (a former price), in the line colour set.
 */
public class MiddleLineTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MiddleLineTextView(Context context) {
        this(context, null);
    }

    public MiddleLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Taken once, here; later text colour changes do not affect the line.
        linePaint.setColor(getCurrentTextColor());
        // 2 pixels, not scaled by screen density.
        linePaint.setStrokeWidth(2);
    }

    /** color is an ARGB value. */
    public void setColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half of the whole view height, padding included, rather than a point taken from the
        // text's baseline.
        float y = getHeight() / 2f;
        // The line runs from the left padding to the end of the measured text, capped at the inner
        // right edge. Example: width 200, padding 10 on each side, text 250 wide: min(190, 260) =
        // 190.
        float width = Math.min(getWidth() - getPaddingRight(), getPaddingLeft() + getPaint().measureText(getText().toString()));
        canvas.drawLine(getPaddingLeft(), y, width, y, linePaint);
    }
}
