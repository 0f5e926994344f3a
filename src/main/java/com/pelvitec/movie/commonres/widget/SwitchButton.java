/*
 * Keeps its state in one field. setChecked is the only place that changes it, redraws and calls
 * the listener, and both toggle and performClick go through it. onDraw reads the state to place
 * the knob at the left or right end.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

/**
 * On/off switch: a rounded track with a round knob, the theme colour when on. A tap flips it;
 * every change of state, by tap or by setChecked, is reported to the listener.
 */
public class SwitchButton extends View implements Checkable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means a click listener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again does nothing and reports nothing.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        // 48 by 28 dp, unless the parent's measure specs demand otherwise.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // Half the height, so the ends of the track are semicircles.
        float r = h / 2f;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(checked ? ContextCompat.getColor(getContext(), R.color.color_main) : 0xFFDDDDDD);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob centre sits one radius in from the left or right edge. Its radius r - 3 leaves
        // a 3 px ring of track; for example, a 28 px high track gives an 11 px knob radius.
        float cx = checked ? getWidth() - r : r;
        canvas.drawCircle(cx, r, r - 3, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
