/*
 * Draws a grey full ring, an arc in the main colour from the top sized by the progress, and the
 * percentage in the centre. Everything scales with the smaller side of the view. setProgress takes
 * a long, clamps it to 0..100 and redraws.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

/**
 * Ring that fills clockwise with the progress (0 to 100), the percentage in its middle.
 */
public class DonutProgress extends View {

    private int progress;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_33));
    }

    public void setProgress(long progress) {
        // The value is clamped before the int cast, so large longs such as 5000000000 become 100
        // instead of wrapping.
        this.progress = (int) Math.max(0, Math.min(100, progress));
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        // The ring is inset by half a stroke so that the stroke's outer edge touches the square's
        // edge.
        rect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ringPaint.setColor(0xFFE5E5E5);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
        canvas.drawArc(rect, -90, 360f * progress / 100, false, ringPaint);
        textPaint.setTextSize(size / 4);
        // The baseline is moved down by a third of the text size so the text sits near the
        // vertical centre. For example, a size of 200 gives text size 50 and a baseline at about
        // 116.7.
        canvas.drawText(progress + "%", size / 2, size / 2 + textPaint.getTextSize() / 3, textPaint);
    }
}
