/*
 * Keeps its own list of feedback orders and rebuilds every child view from it whenever the data or
 * a red point changes. Each row shows the order's question, a red point when it has new messages,
 * and its date. Below the rows, a centred history entry always comes last. Taps on a row or on the
 * history entry go to the single click listener, if one is set.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's open feedback orders: one row each (question, date, a red point when the order has
 * new messages) and a last row leading to the order history. A row tap opens the order's chat.
 */
public class FeedbackOrderView extends LinearLayout {

    /**
     * setData copies the caller's list into this one, so later adds or removes on the caller's
     * list do not show here. The copied entries are the same objects, though, so
     * removeRedPointData changes the caller's order objects as well.
     */
    private final List<FeedBackHistoryPageInfo> orders = new ArrayList<>();
    private OnFeedBackOrderItemOnClick onClick;

    public FeedbackOrderView(Context context) {
        this(context, null);
    }

    public FeedbackOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<FeedBackHistoryPageInfo> list) {
        // Passing null clears all rows but still leaves the history entry.
        orders.clear();
        if (list != null) {
            orders.addAll(list);
        }
        rebuild();
    }

    public void setOnFeedBackOrderItemOnClick(OnFeedBackOrderItemOnClick onClick) {
        this.onClick = onClick;
    }

    /** The order at position has been read: its red point goes. */
    public void removeRedPointData(int position) {
        // Positions outside the list are ignored and nothing is rebuilt.
        if (position >= 0 && position < orders.size()) {
            orders.get(position).setIsNewMes(0);
            rebuild();
        }
    }

    private void rebuild() {
        // All rows are recreated on each call, so the cost grows with the number of orders.
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < orders.size(); i++) {
            FeedBackHistoryPageInfo order = orders.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(getContext());
            name.setText(order.getQaName());
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_33));
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View point = new View(getContext());
            point.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_point));
            // The red point shows only when the new-message count is above 0; 0 or negative hides
            // it.
            point.setVisibility(order.getIsNewMes() > 0 ? VISIBLE : GONE);
            row.addView(point, new LayoutParams(pad / 2, pad / 2));
            TextView date = new TextView(getContext());
            date.setText(order.getGmtCreate());
            date.setTextColor(ContextCompat.getColor(getContext(), R.color.text_99));
            date.setPadding(pad, 0, 0, 0);
            row.addView(date);
            // The position is the row's index in the stored list, which is the same index that
            // removeRedPointData expects.
            final int position = i;
            row.setOnClickListener(v -> {
                if (onClick != null) {
                    onClick.startChatOrder(order.getWorkCode(), position);
                }
            });
            addView(row);
        }
        // The history entry is added even when there are no orders.
        TextView history = new TextView(getContext());
        history.setText(R.string.common_feedback_history);
        history.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
        history.setGravity(Gravity.CENTER);
        history.setPadding(pad, pad, pad, pad);
        history.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.startHistoryOrder();
            }
        });
        addView(history);
    }

    public interface OnFeedBackOrderItemOnClick {
        void startChatOrder(String workCode, int position);

        void startHistoryOrder();
    }
}
