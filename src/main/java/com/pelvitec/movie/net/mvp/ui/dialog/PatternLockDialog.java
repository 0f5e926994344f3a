/*
 * Shows the pattern grid in a dialog and decides what each finished stroke means. PatternView
 * turns touches into dot numbers and, when the finger lifts, hands them as a digit string to
 * onPatternDrawn. That method either compares the string with the stored pattern or runs the
 * two-drawing setup, keeping the first drawing in firstPattern. close dismisses the dialog and
 * then tells the listener.
 */
package com.pelvitec.movie.net.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.net.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture lock: a 3 x 3 grid of dots that the user joins with one stroke.
 * <p>
 * LOCK_TYPE_SETTING: the pattern is drawn twice (four dots at least) and then stored under
 * "patternLock" in the common cache and the shared-preference cache. LOCK_TYPE_LOCKING: the dialog
 * stays until the stored pattern is drawn. Either way the close listener hears when it is done.
 */
public class PatternLockDialog extends Dialog {

    /**
     * onPatternDrawn tests only for LOCK_TYPE_LOCKING, so any other value takes the setting path,
     * and any value but LOCK_TYPE_SETTING makes the dialog not cancelable.
     */
    public static final int LOCK_TYPE_LOCKING = 1;
    public static final int LOCK_TYPE_SETTING = 2;

    static final String KEY_PATTERN = "patternLock";
    /**
     * Counted in digits of the stroke string, which equals dots because each dot appears at most
     * once.
     */
    static final int MIN_DOTS = 4;

    public interface PatternLockCloseListener {
        void onCLose();
    }

    private final int lockType;
    private PatternLockCloseListener closeListener;
    private final TextView tvTip;
    /** The first drawing while a pattern is being set. */
    private String firstPattern;

    public PatternLockDialog(Activity activity, int lockType) {
        super(activity);
        this.lockType = lockType;
        // A locking dialog cannot be cancelled by the back key or an outside touch, so only the
        // right pattern removes it.
        setCancelable(lockType == LOCK_TYPE_SETTING);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        tvTip = new TextView(activity);
        tvTip.setTextColor(Color.DKGRAY);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setText(lockType == LOCK_TYPE_LOCKING ? R.string.net_pattern_draw_unlock : R.string.net_pattern_draw_new);
        root.addView(tvTip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // 280 dp turned into pixels, e.g. 560 px at density 2, and used for both sides so the grid
        // is square.
        int size = (int) (280 * activity.getResources().getDisplayMetrics().density);
        PatternView patternView = new PatternView(activity);
        root.addView(patternView, new LinearLayout.LayoutParams(size, size));
        setContentView(root);
    }

    public void setCloseListener(PatternLockCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * One finished stroke, as the dot numbers 0 to 8 in the order they were joined.
     */
    void onPatternDrawn(String pattern) {
        if (lockType == LOCK_TYPE_LOCKING) {
            if (pattern.equals(storedPattern())) {
                close();
            } else {
                tvTip.setText(R.string.net_pattern_wrong);
            }
            return;
        }
        // A short stroke leaves firstPattern as it was, so a pending first drawing still counts.
        if (pattern.length() < MIN_DOTS) {
            tvTip.setText(R.string.net_pattern_too_short);
        } else if (firstPattern == null) {
            firstPattern = pattern;
            tvTip.setText(R.string.net_pattern_draw_again);
        } else if (firstPattern.equals(pattern)) {
            SessionManager.getDefault().putCommonCache(KEY_PATTERN, pattern);
            SessionManager.getDefault().putCacheSP(KEY_PATTERN, pattern);
            close();
        } else {
            // A mismatch drops the first drawing, and the next stroke starts the setup again.
            firstPattern = null;
            tvTip.setText(R.string.net_pattern_not_same);
        }
    }

    private static String storedPattern() {
        String pattern = SessionManager.getDefault().getCommonCache(KEY_PATTERN);
        // The common cache is read first, and the shared-preference copy only when that is empty.
        return StringUtils.isNotEmpty(pattern) ? pattern : StringUtils.emptyString(SessionManager.getDefault().getCacheSP(KEY_PATTERN));
    }

    private void close() {
        dismiss();
        if (closeListener != null) {
            closeListener.onCLose();
        }
    }

    /** The grid: a touch joins each dot it passes over; lifting the finger ends the stroke. */
    class PatternView extends View {
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<Integer> joined = new ArrayList<>();

        PatternView(Context context) {
            super(context);
            dotPaint.setColor(Color.GRAY);
            linePaint.setColor(Color.BLUE);
            linePaint.setStrokeWidth(8);
        }

        private float centre(int index, int length) {
            // Centre of a cell along a side: a 600 px side gives 100, 300 and 500 for index 0, 1
            // and 2.
            return length * (index * 2 + 1) / 6f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A 560 px grid gives dots of radius 40 px.
            float radius = Math.min(getWidth(), getHeight()) / 14f;
            for (int i = 0; i < 9; i++) {
                dotPaint.setColor(joined.contains(i) ? Color.BLUE : Color.GRAY);
                // Dot i sits in column i % 3 and row i / 3, so dot 5 is column 2, row 1.
                canvas.drawCircle(centre(i % 3, getWidth()), centre(i / 3, getHeight()), radius, dotPaint);
            }
            for (int i = 1; i < joined.size(); i++) {
                int a = joined.get(i - 1);
                int b = joined.get(i);
                canvas.drawLine(centre(a % 3, getWidth()), centre(a / 3, getHeight()),
                        centre(b % 3, getWidth()), centre(b / 3, getHeight()), linePaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    joined.clear();
                    // fall through: the first dot may be under the finger
                case MotionEvent.ACTION_MOVE:
                    // A touch at x 450 on a 600 px width gives column 2. The cast truncates toward
                    // zero, so a finger less than a third of the width left of the view still
                    // reads as column 0.
                    int column = (int) (event.getX() * 3 / getWidth());
                    int row = (int) (event.getY() * 3 / getHeight());
                    // A touch anywhere in a cell joins its dot, and a joined dot is not added
                    // again, so a stroke has at most nine digits.
                    if (column >= 0 && column < 3 && row >= 0 && row < 3 && !joined.contains(row * 3 + column)) {
                        joined.add(row * 3 + column);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    StringBuilder pattern = new StringBuilder();
                    for (int dot : joined) {
                        pattern.append(dot);
                    }
                    // Cleared before the callback, so the grid is drawn empty after each stroke.
                    joined.clear();
                    onPatternDrawn(pattern.toString());
                    break;
                default:
                    break;
            }
            invalidate();
            // Returning true keeps the move and up events of the stroke coming to this view.
            return true;
        }
    }
}
