/*
 * Draws the letters in equal cells down its height and maps a touch's y position to a cell. The
 * marked index, choose, is shared by both paths: touches set it and report the letter, setChoose
 * sets it without any report, and onDraw colours that cell.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Letter index at the side of a name list (A to Z and "#" unless set otherwise). Touching or
 * sliding over it reports the letter under the finger once per change and marks it; setChoose
 * marks a letter from the list's own scrolling (-1 for none).
 */
public class SideBar extends View {

    /**
     * Replaced by a copy in setDataList, so later changes to the caller's list don't show.
     */
    private List<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * An index into letters, with -1 for none. It is not reset when the list is replaced.
     */
    private int choose = -1;
    private int selectColor;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selectColor = ContextCompat.getColor(context, R.color.color_main);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        letters = new ArrayList<>(list);
        invalidate();
    }

    /** colorRes is a colour resource id. */
    public void setSelectColor(int colorRes) {
        selectColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setChoose(int index) {
        choose = index;
        invalidate();
    }

    public int getChoose() {
        return choose;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        // Each letter gets height / size pixels, with its baseline three quarters down its cell.
        // For example, 540 px and 27 letters give 20 px cells and a first baseline at 15 px.
        float cell = getHeight() / (float) letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // Unmarked letters are a fixed grey.
            paint.setColor(i == choose ? selectColor : 0xFF999999);
            paint.setFakeBoldText(i == choose);
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty() || getHeight() == 0) {
            // Returning true even here keeps the gesture's later move events coming to this view.
            return true;
        }
        // For example, y = 100 on a 540 px bar with 27 letters gives 100 / 540 * 27 = 5, the
        // letter F.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Lifting or cancelling reports nothing and leaves the last letter marked. Indices outside
        // the bar and the letter already marked are ignored, so a slide reports each letter once.
        if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL
                && index >= 0 && index < letters.size() && index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
            invalidate();
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
