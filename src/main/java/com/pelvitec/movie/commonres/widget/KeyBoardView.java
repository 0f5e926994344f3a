/*
 * Builds a three-column GridLayout of TextView keys from KEYS and routes every non-blank key to
 * press. press edits the shared text buffer and reports the result to the InputListener. setText
 * seeds the buffer without notifying, and setMaxValue sets the upper bound that press checks.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Number pad for an amount: digit keys append, "⌫" deletes the last digit, and the amount never
 * goes above the maximum set (a digit that would pass it is ignored). Every change is reported.
 */
public class KeyBoardView extends GridLayout {

    public static final String DELETE = "⌫";
    /**
     * Laid out row by row in three columns: 1 2 3, 4 5 6, 7 8 9, then a blank cell, 0 and delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
    private final StringBuilder text = new StringBuilder();
    /**
     * Until it is set, only the range of long limits the input, because a longer number fails to
     * parse and is rejected.
     */
    private long maxValue = Long.MAX_VALUE;
    private InputListener inputListener;

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        // 48dp converted to pixels for the current screen density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (String key : KEYS) {
            TextView tv = new TextView(context);
            tv.setText(key);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            // Weight 1 in both specs, together with width 0, makes the three columns share the
            // width equally.
            LayoutParams lp = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            lp.width = 0;
            lp.height = height;
            // The blank cell gets no listener, so tapping it does nothing.
            if (!key.isEmpty()) {
                tv.setOnClickListener(v -> press(key));
            }
            addView(tv, lp);
        }
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Keeps only the digits, so "1,200" becomes "1200". It does not check the maximum and does not
     * notify the listener.
     */
    public void setText(String value) {
        text.setLength(0);
        if (value != null) {
            text.append(value.replaceAll("[^0-9]", ""));
        }
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    /** Applies one key press. */
    public void press(String key) {
        if (DELETE.equals(key)) {
            if (text.length() > 0) {
                text.deleteCharAt(text.length() - 1);
            }
        } else {
            // A lone "0" is replaced rather than extended: "0" then "5" gives "5", not "05", and
            // "0" then "0" stays "0".
            String next = text.length() == 1 && text.charAt(0) == '0' ? key : text + key;
            try {
                // Example: with a maximum of 500 and text "50", key "1" gives 501 > 500, so the
                // press is ignored and no notification is sent.
                if (Long.parseLong(next) > maxValue) {
                    return;
                }
            } catch (NumberFormatException e) {
                return;
            }
            text.setLength(0);
            text.append(next);
        }
        // The listener is notified after a delete even if the buffer was already empty.
        if (inputListener != null) {
            inputListener.onInput(text.toString());
        }
    }

    public interface InputListener {
        void onInput(String text);
    }
}
