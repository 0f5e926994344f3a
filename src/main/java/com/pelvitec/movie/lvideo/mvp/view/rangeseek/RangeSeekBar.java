/*
 * A touch bar that holds a range as two integer indices and turns touches into index changes. A
 * press picks the thumb nearer the touch, each move drags that thumb through setThumbIndex, and a
 * release reports the final pair. The listener therefore hears onKeyDown, then onRangeChange on
 * every move, then onKeyUp. Pixels map linearly to indices across the view's width, both for
 * touches and for drawing.
 */
package com.pelvitec.movie.lvideo.mvp.view.rangeseek;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The cutter's range bar: two thumbs over the video's frames, their places given as indices from
 * 0 to {@link #MAX_INDEX} (percent of the video). The left thumb is type 1, the right one type 2;
 * they stay at least {@link #MIN_GAP} apart.
 */
public class RangeSeekBar extends View {
    public static final int MAX_INDEX = 100;
    static final int MIN_GAP = 1;
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private int lThumbIndex = 0;
    private int rThumbIndex = MAX_INDEX;
    /**
     * This is 0 while no thumb is held, and TYPE_LEFT or TYPE_RIGHT otherwise.
     */
    private int pressedThumb;
    private OnRangeChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        maskPaint.setColor(0x99000000);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    public int getLeftIndex() {
        return lThumbIndex;
    }

    public int getRightIndex() {
        return rThumbIndex;
    }

    /** Moves a thumb to index (kept in range and apart from the other) and tells the listener. */
    public void setThumbIndex(int type, int index) {
        // Any type other than TYPE_LEFT moves the right thumb. The left thumb is clamped to
        // 0..right-1 and the right thumb to left+1..100; for example, with the right thumb at 50,
        // a left index of 70 becomes 49.
        if (type == TYPE_LEFT) {
            lThumbIndex = Math.max(0, Math.min(index, rThumbIndex - MIN_GAP));
        } else {
            rThumbIndex = Math.min(MAX_INDEX, Math.max(index, lThumbIndex + MIN_GAP));
        }
        invalidate();
        if (listener != null) listener.onRangeChange(this, type, lThumbIndex, rThumbIndex);
    }

    private int indexAt(float x) {
        int width = getWidth();
        // Before layout the width is 0, and returning 0 avoids dividing by it.
        if (width <= 0) return 0;
        // x is clamped to the width, then scaled and rounded: on a 400-pixel view, x = 150 gives
        // 150 * 100 / 400 = 37.5, which rounds to 38.
        return Math.round(Math.max(0, Math.min(x, width)) * MAX_INDEX / width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb: with thumbs at 20 and 80, a touch at 50 picks the
                // left one.
                pressedThumb = Math.abs(index - lThumbIndex) <= Math.abs(index - rThumbIndex) ? TYPE_LEFT : TYPE_RIGHT;
                if (listener != null) listener.onKeyDown(pressedThumb);
                // Returning true for the press makes the view receive the gesture's move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != 0) setThumbIndex(pressedThumb, index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel with no earlier press reports nothing.
                if (pressedThumb != 0 && listener != null) listener.onKeyUp(pressedThumb, lThumbIndex, rThumbIndex);
                pressedThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Index maps to pixel the same way: at width 400, index 25 lies at 100. The area outside
        // the range is dimmed, and each thumb is a 4dp bar drawn just inside the range's edge.
        float left = width * lThumbIndex / MAX_INDEX;
        float right = width * rThumbIndex / MAX_INDEX;
        canvas.drawRect(0, 0, left, height, maskPaint);
        canvas.drawRect(right, 0, width, height, maskPaint);
        float thumb = getResources().getDisplayMetrics().density * 4;
        canvas.drawRect(left, 0, left + thumb, height, thumbPaint);
        canvas.drawRect(right - thumb, 0, right, height, thumbPaint);
    }

    public interface OnRangeChangeListener {
        void onRangeChange(RangeSeekBar rangeSeekBar, int type, int lThumbIndex, int rThumbIndex);

        void onKeyDown(int type);

        void onKeyUp(int type, int lThumbIndex, int rThumbIndex);
    }
}
