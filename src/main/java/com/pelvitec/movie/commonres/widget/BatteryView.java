/*
 * Draws a battery outline, a filled cap on the right and an inner bar whose length follows the
 * power level. The level is kept within 0 to 100, and the bar turns red at 20 or below. All sizes
 * are derived from the view's width and height on each draw.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Battery mark of the full-screen player: an outlined body with a cap, filled to the power level
 * (0 to 100), red at 20 and below.
 */
public class BatteryView extends View {

    private int power = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power) {
        // Values outside the range are clamped; for example, 150 becomes 100 and -5 becomes 0.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public int getPower() {
        return power;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The stroke is a tenth of the height but never thinner than 1 px, and the cap takes the
        // right tenth of the width.
        float stroke = Math.max(1f, h / 10f);
        float capWidth = w / 10f;
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The outline is inset by half a stroke so that its full width stays inside the view.
        RectF body = new RectF(stroke / 2, stroke / 2, w - capWidth - stroke / 2, h - stroke / 2);
        canvas.drawRect(body, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w - capWidth, h / 4, w, h * 3 / 4, paint);
        paint.setColor(power <= 20 ? 0xFFFF3B30 : 0xFFFFFFFF);
        // With w=100 and h=40, the stroke is 4 and the cap is 10, so the body runs from 2 to 88
        // (width 86). The inner width is then 78, and a power of 50 fills from 6 to 45.
        float inner = body.width() - stroke * 2;
        canvas.drawRect(body.left + stroke, body.top + stroke, body.left + stroke + inner * power / 100f, body.bottom - stroke, paint);
    }
}
