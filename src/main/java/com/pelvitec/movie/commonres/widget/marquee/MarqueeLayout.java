/*
 * Shows a rotating one-line notice. setData copies the list and shows item 0. In scroll mode with
 * more than one item it posts the next Runnable, which advances position modulo the item count and
 * reposts itself every INTERVAL ms. The callback is removed by release, by each setData and on
 * detach, and it is posted again on attach. position is shared by show, the rotation and the click
 * handler, which reports the item currently displayed.
 */
package com.pelvitec.movie.commonres.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice line: an icon on the left, the items shown one after another (a new one every
 * {@link #INTERVAL} ms, unless fixed to the first), and an optional close icon on the right. The
 * line's text comes from the provider (the item's text by default); a tap on it reports the item
 * shown.
 */
public class MarqueeLayout<T> extends LinearLayout {

    public static final long INTERVAL = 3000;
    public static final int MODE_SCROLL = 0;
    public static final int MODE_FIXED = 1;

    private final ImageView ivLeft;
    private final TextView tvContent;
    private final ImageView ivRight;
    private final List<T> items = new ArrayList<>();
    private MarqueeProvider<T> provider;
    private MarqueeItemClick<T> itemClick;
    private int position;
    private int mode = MODE_SCROLL;
    /**
     * Each run shows the next item and schedules itself again; with 3 items at position 2 it shows
     * (2 + 1) % 3 = 0. If only one item is left or the mode is fixed, it stops without reposting.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1 && mode == MODE_SCROLL) {
                show((position + 1) % items.size());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public MarqueeLayout(Context context) {
        this(context, null);
    }

    public MarqueeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        ivLeft = new ImageView(context);
        ivLeft.setVisibility(GONE);
        addView(ivLeft, new LayoutParams(size, size));
        tvContent = new TextView(context);
        tvContent.setSingleLine(true);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_33));
        tvContent.setPadding(size / 2, 0, size / 2, 0);
        // Zero width with weight 1 lets the text take the space left between the two 20dp icons
        // and end in an ellipsis when it is too long.
        addView(tvContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ivRight = new ImageView(context);
        addView(ivRight, new LayoutParams(size, size));
        tvContent.setOnClickListener(v -> {
            // The bounds check keeps a tap on an empty line from reading a stale position after
            // the items were cleared.
            if (itemClick != null && position < items.size()) {
                itemClick.onItemClick(items.get(position), position);
            }
        });
    }

    public void setData(List<T> list) {
        setData(list, MODE_SCROLL);
    }

    /** mode 0 shows the items in turn, 1 keeps the first. */
    public void setData(List<T> list, int mode) {
        // Any pending rotation from the previous data is cancelled first, so two rotations are not
        // scheduled at once.
        release();
        this.mode = mode;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // With no items the text is cleared and nothing is scheduled; position keeps its old
        // value, which the click check then rejects.
        if (items.isEmpty()) {
            tvContent.setText("");
            return;
        }
        show(0);
        if (mode == MODE_SCROLL && items.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }


    private void show(int index) {
        position = index;
        T item = items.get(index);
        if (provider != null) {
            // A provider receives the TextView itself and sets its text; without a provider the
            // item's toString is shown, or "null" for a null item.
            provider.provide(item, tvContent, index);
        } else {
            tvContent.setText(String.valueOf(item));
        }
    }

    public void setMarqueeProvider(MarqueeProvider<T> provider) {
        this.provider = provider;
        // The current item is redrawn at once, so a provider set after setData takes effect
        // without waiting for the next turn.
        if (!items.isEmpty()) {
            show(position);
        }
    }

    public void setItemClick(MarqueeItemClick<T> itemClick) {
        this.itemClick = itemClick;
    }

    public void setLeftViewIcon(int resId) {
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(VISIBLE);
    }

    public void setRightViewShow(boolean show) {
        ivRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightResource(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    /** Stops showing the items in turn. */
    public void release() {
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a repeated attach from scheduling a second rotation.
        removeCallbacks(next);
        if (mode == MODE_SCROLL && items.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
