/*
 * Holds a vertical column of icon buttons inside a frame and lets the user drag the column. A
 * touch that moves past the system touch slop is taken from the buttons and moves the column. A
 * touch that stays within the slop reaches a button as a click, which reports that button's index
 * to the listener. On release after a drag, the column's position is written to shared
 * preferences; setFirstPosition places the column directly.
 */
package com.pelvitec.movie.share.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A floating column of icon buttons over a game page. The column can be dragged; where it is let
 * go is kept in the "SP_WEB_APP" preferences (L_TARGET_X, L_TARGET_Y) for the next page.
 */
public class LiquidView extends FrameLayout {

    private final LinearLayout column;
    private OnButtonClicked onButtonClicked;
    /**
     * downX and downY hold the offset from the column's corner to the finger, in screen
     * coordinates, and are fixed at ACTION_DOWN.
     */
    private float downX;
    private float downY;
    private boolean dragged;

    public LiquidView(Context context) {
        this(context, null);
    }

    public LiquidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFirstPosition(float x, float y) {
        column.setX(x);
        column.setY(y);
    }

    public void addIcon(IconButton[] buttons) {
        column.removeAllViews();
        // Each listener captures its button's index in this array, and that index is what the
        // listener receives. Calling this again clears the old buttons, so positions always match
        // the latest array.
        for (int i = 0; i < buttons.length; i++) {
            final int position = i;
            buttons[i].setOnClickListener(v -> {
                if (onButtonClicked != null) {
                    onButtonClicked.onClick(v, position);
                }
            });
            column.addView(buttons[i]);
        }
    }

    public void setOnScriptButtonClicked(OnButtonClicked onButtonClicked) {
        this.onButtonClicked = onButtonClicked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // For example, with the column at x 100 and the finger down at raw x 130, downX is 30.
            // Later moves place the column at raw x minus 30, so the same point stays under the
            // finger.
            downX = ev.getRawX() - column.getX();
            downY = ev.getRawY() - column.getY();
            dragged = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // The column does not move before this returns true, so this measures the distance
            // from the down point. Once dragged is true, the rest of the gesture goes to
            // onTouchEvent.
            if (Math.abs(ev.getRawX() - downX - column.getX()) > slop
                    || Math.abs(ev.getRawY() - downY - column.getY()) > slop) {
                dragged = true;
            }
        }
        return dragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                column.setX(ev.getRawX() - downX);
                column.setY(ev.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                // apply writes the position in the background without blocking the UI thread. A
                // cancelled gesture falls to the default branch and saves nothing.
                getContext().getSharedPreferences("SP_WEB_APP", Context.MODE_PRIVATE).edit()
                        .putFloat("L_TARGET_X", column.getX())
                        .putFloat("L_TARGET_Y", column.getY())
                        .apply();
                return true;
            default:
                // Other actions, such as cancel, return whether a drag was in progress.
                return dragged;
        }
    }

    /** A menu entry: what it does (itemType) and its icon. */
    public static class ItemIcon {
        public int itemType;
        public int resId;

        public ItemIcon(int itemType, int resId) {
            this.itemType = itemType;
            this.resId = resId;
        }
    }

    public static class IconButton extends FrameLayout {
        private final ImageView imageView;

        public IconButton(Context context) {
            super(context);
            imageView = new ImageView(context);
            // This is 44 dp in pixels; at a display density of 3.0 it gives a 132-pixel square.
            int size = (int) (44 * context.getResources().getDisplayMetrics().density);
            addView(imageView, new LayoutParams(size, size));
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    public interface OnButtonClicked {
        void onClick(View v, int position);
    }
}
