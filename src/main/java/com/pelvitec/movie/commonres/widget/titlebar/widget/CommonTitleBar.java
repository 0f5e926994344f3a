/*
 * Builds the title bar's children in code: a square back button at the left, a single-line title
 * centred in the parent, and at the right a horizontal box holding an icon and a text, with a
 * hidden text view in the same spot. Clicks on the back button, the title and the right text go to
 * one OnTitleBarListener with an action code and, for the two texts, their current text. The right
 * box gets no click handler here. The getters hand out the child views so callers can set their
 * images, texts and visibility.
 */
package com.pelvitec.movie.commonres.widget.titlebar.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

/**
 * Title bar: a left image button, a centred title, a right text and a right custom area that
 * holds an icon (iv_title_right_icon) and a text (iv_title_right_fun). A click on the left button
 * reports {@link OnTitleBarListener#onClicked} with ACTION_LEFT_BUTTON; with no listener set it
 * finishes the activity it sits in.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Action codes passed to onClicked to tell which child was tapped.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_CENTER_TEXT = 9;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final LinearLayout rightCustomView;
    private OnTitleBarListener listener;
    /**
     * Only stored and returned by getStatusBarColor; nothing in this class applies it to a window.
     */
    private int statusBarColor = Color.TRANSPARENT;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp in pixels: the bar's minimum height, the side of the back button, and the base for
        // the right box's icon size and padding.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setImageResource(R.mipmap.common_nav_back_black);
        LayoutParams lp = new LayoutParams(height, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImageButton, lp);
        // With a listener set, the tap is only reported; otherwise it finishes the host only when
        // the context is itself an Activity, so a wrapped context does nothing.
        leftImageButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, ACTION_LEFT_BUTTON, null);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        centerTextView.setSingleLine(true);
        centerTextView.setGravity(Gravity.CENTER);
        LayoutParams cp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, cp);
        centerTextView.setOnClickListener(v -> {
            if (listener != null) {
                // The extra is the title's text at tap time; with no listener the tap is ignored.
                listener.onClicked(v, ACTION_CENTER_TEXT, centerTextView.getText().toString());
            }
        });

        rightCustomView = new LinearLayout(context);
        rightCustomView.setOrientation(LinearLayout.HORIZONTAL);
        rightCustomView.setGravity(Gravity.CENTER_VERTICAL);
        // At density 2 the height is 88px, so the box pads 22px on each side and its icon is 44px
        // square.
        int pad = height / 4;
        rightCustomView.setPadding(pad, 0, pad, 0);
        ImageView icon = new ImageView(context);
        // The ids let callers reach the icon and text through getRightCustomView().findViewById.
        icon.setId(R.id.iv_title_right_icon);
        rightCustomView.addView(icon, new LinearLayout.LayoutParams(height / 2, height / 2));
        TextView fun = new TextView(context);
        fun.setId(R.id.iv_title_right_fun);
        rightCustomView.addView(fun, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // MATCH_PARENT height lets the box span the bar so its CENTER_VERTICAL gravity centres the
        // icon and text.
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightCustomView, rp);

        rightTextView = new TextView(context);
        // Starts GONE; because it is added after the right box, it draws over the box at the right
        // edge when shown.
        rightTextView.setVisibility(GONE);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(ALIGN_PARENT_RIGHT);
        tp.addRule(CENTER_VERTICAL);
        addView(rightTextView, tp);
        rightTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
            }
        });
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public void setTitleBarColor(int color) {
        // Colours the bar's own background only.
        setBackgroundColor(color);
    }

    public void setStatusBarColor(int color) {
        statusBarColor = color;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
