/*
 * Rows are TextViews in one vertical LinearLayout, rebuilt whenever the items, offset, width or
 * listener change. Item i sits at y = (offset + i) * itemHeight and the view is (2 * offset + 1)
 * rows high, so a scroll of i * itemHeight puts item i in the middle row. Scroll position and
 * selectedIndex are kept in step through that rule: setSeletion scrolls to match the index, and
 * after a touch ends the scroll is polled until it stops, then rounded to an index.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. Items show as rows of equal height, with {@link #setOffset offset} empty
 * rows above and below so the first and last item can reach the middle row, which is the
 * selection. When scrolling stops the wheel snaps to the nearest row and reports it through
 * {@link OnWheelViewListener#onSelected}; {@link #setSeletion} selects a row directly.
 */
public class WheelView extends ScrollView {

    private static final int ITEM_HEIGHT_DP = 40;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;

    private final LinearLayout views;
    private final int itemHeight;
    private List<?> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 0;
    private int viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private OnWheelViewListener<Object> onWheelViewListener;
    /**
     * Checks the scroll every 50 ms after a touch ends. Two equal readings in a row mean scrolling
     * has stopped, and lastY goes back to -1 so the next run starts fresh.
     */
    private final Runnable scrollStopCheck = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y == lastY) {
                lastY = -1;
                snap();
            } else {
                lastY = y;
                postDelayed(this, 50);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> list) {
        // Copies the list, so later changes to the caller's list don't show; null counts as empty.
        // The selection returns to the first item without a report.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        selectedIndex = 0;
        rebuild();
        scrollTo(0, 0);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        rebuild();
    }

    /** Width of the rows in pixels. */
    public void setWidth(int width) {
        viewWidth = width;
        rebuild();
    }

    public int getSeletion() {
        return selectedIndex;
    }

    /** Selects the row at position, scrolls it to the middle and reports it. */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped; for example, 10 with 5 items selects 4. The
        // selection is reported even when it is unchanged.
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        // Posted so the scroll happens after layout. For example, offset 1, 40 px rows and
        // position 2 scroll to 80 px, showing children 2 to 4 with child 3, item 2, in the middle.
        post(() -> scrollTo(0, selectedIndex * itemHeight));
        refreshColors();
        notifySelected();
    }

    public Object getSeletedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    /** The listener's item type is the type of the items set on this wheel. */
    @SuppressWarnings("unchecked")
    public void setOnWheelViewListener(OnWheelViewListener<?> listener) {
        onWheelViewListener = (OnWheelViewListener<Object>) listener;
        // Rebuilt because the listener's setText supplies the row texts.
        rebuild();
    }

    public OnWheelViewListener<?> getOnWheelViewListener() {
        return onWheelViewListener;
    }

    private String textOf(Object item) {
        if (onWheelViewListener != null) {
            // Once a listener is set, its setText decides each row's text.
            return onWheelViewListener.setText(item);
        }
        return item == null ? "" : item.toString();
    }

    private void rebuild() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(row(""));
        }
        for (Object item : items) {
            views.addView(row(textOf(item)));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(row(""));
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Sizes the view to exactly 2 * offset + 1 rows, for example 3 rows for offset 1. This
            // is skipped before layout params exist, which is why onAttachedToWindow rebuilds
            // again.
            lp.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(lp);
        }
        refreshColors();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rebuild();
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Replaced at once by refreshColors.
        tv.setTextColor(Color.GRAY);
        tv.setText(text);
        return tv;
    }

    private void refreshColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex + offset ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Scrolling may go on as a fling after the finger lifts, so the stop is found by
            // polling rather than here.
            post(scrollStopCheck);
        }
        return super.onTouchEvent(ev);
    }

    private void snap() {
        if (items.isEmpty()) {
            return;
        }
        // For example, a 95 px scroll with 40 px rows gives 2.375, which rounds to item 2 and
        // eases to 80 px.
        int index = Math.round(getScrollY() / (float) itemHeight);
        index = Math.max(0, Math.min(index, items.size() - 1));
        smoothScrollTo(0, index * itemHeight);
        // The scroll still snaps when the index is unchanged, but nothing is reported.
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshColors();
            notifySelected();
        }
    }

    private void notifySelected() {
        if (onWheelViewListener != null && !items.isEmpty()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public abstract static class OnWheelViewListener<T> {
        /**
         * Empty by default, so subclasses override only what they need.
         */
        public void onSelected(int selectedIndex, T item) {
        }

        public String setText(T item) {
            return item == null ? "" : item.toString();
        }
    }
}
