/*
 * Maps a touch point to an angle measured clockwise from the top, turns that angle into a progress
 * value and redraws. setProgress from code reports fromUser false; touches report true and are
 * wrapped in start and stop tracking calls. The drawing is a grey full ring with an arc in the
 * main colour over it, sized by the progress.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

/**
 * Round seek bar from 0 to 100, starting at the top and running clockwise. Dragging the thumb
 * around changes the progress; every change is reported, with whether the user made it.
 */
public class CircularSeekBar extends View {

    public static final int MAX = 100;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int value, boolean fromUser) {
        // Values are clamped to 0..MAX, and an unchanged value returns early. For example, setting
        // 120 while at 100 redraws nothing and does not call the listener.
        int clamped = Math.max(0, Math.min(MAX, value));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The arguments are swapped and y is flipped, so 0° points straight up and the angle grows
        // clockwise. A touch right of centre gives 90°, which is progress 25; a touch left of
        // centre gives -90°, which becomes 270° and progress 75.
        double angle = Math.toDegrees(Math.atan2(event.getX() - cx, cy - event.getY()));
        if (angle < 0) {
            angle += 360;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // The value is rounded, so angles just before the top, such as 359° (99.7), become
                // 100. Dragging across the top therefore jumps between 100 and 0.
                setProgress((int) Math.round(angle / 360 * MAX), true);
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress((int) Math.round(angle / 360 * MAX), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn in the top-left square whose side is the smaller dimension, and it is
        // inset by a full stroke.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        paint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, size - stroke, size - stroke);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
        // In Canvas angles, -90 is the top, so the progress arc starts there and sweeps clockwise.
        canvas.drawArc(rect, -90, 360f * progress / MAX, false, paint);
    }

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }
}
