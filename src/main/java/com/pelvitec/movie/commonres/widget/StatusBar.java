/*
 * Builds its children in code: the back button on the left, the title centred, the right text on
 * the right and a one pixel line at the bottom of the 44 dp row. The setters only change the text,
 * colour, icon or visibility of those children. The immersive variants differ only in background,
 * title colour and status bar icon colour; each ends in immersive, which makes the system bar
 * transparent, lets the window draw under it and pads the top of this bar by the bar's height. The
 * default back action works only when the view's context is an Activity.
 */
package com.pelvitec.movie.commonres.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

/**
 * Title bar placed in a layout: a back button, a centred title, a right text or icon (its word may
 * come from the layout's sb_right_text) and a bottom line. The back button finishes the screen
 * unless a left listener is set. The immersive modes draw the bar under a transparent system status
 * bar, padded by its height.
 */
public class StatusBar extends RelativeLayout {

    private final ImageView ivBack;
    private final TextView tvTitle;
    /**
     * Public so callers can reach the right text directly; it stays hidden until a text or an icon
     * is set.
     */
    public final TextView tvRight;
    private final View line;
    /**
     * When set, it replaces finishing the screen rather than running before it.
     */
    private OnClickListener leftListener;

    public StatusBar(Context context) {
        this(context, null);
    }

    public StatusBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The row height: the back button is a square of it, and the title and the right text
        // share it.
        int height = dp(44);
        // Only a minimum, so the bar can grow taller, for example by the status bar padding in
        // immersive mode.
        setMinimumHeight(height);

        ivBack = new ImageView(context);
        ivBack.setImageResource(R.mipmap.common_nav_back_black);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams lp = new LayoutParams(height, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(ivBack, lp);
        ivBack.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.onClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_title));
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        tp.addRule(CENTER_HORIZONTAL);
        addView(tvTitle, tp);

        tvRight = new TextView(context);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.text_33));
        tvRight.setVisibility(GONE);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatusBar);
        // Runs only when the layout names a right text, which also makes the right text visible.
        if (a.hasValue(R.styleable.StatusBar_sb_right_text)) setRightText(a.getString(R.styleable.StatusBar_sb_right_text));
        a.recycle();
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rp.addRule(ALIGN_PARENT_RIGHT);
        addView(tvRight, rp);

        line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e5e5));
        line.setVisibility(GONE);
        LayoutParams bp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // Puts the one pixel line on the last pixel of the 44 dp row.
        bp.topMargin = height - 1;
        addView(line, bp);
    }

    private int dp(float v) {
        // Converts dp to whole pixels by truncating; for example, 44 dp at density 2.75 gives 121
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    /** colorRes is a colour resource id. */
    public void setTitleColor(int colorRes) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        // Shown even when the text is empty.
        tvRight.setVisibility(VISIBLE);
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    /** colorRes is a colour resource id. */
    public void setRightTextColor(int colorRes) {
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Shows an icon (with an optional text) on the right. */
    public void setTvRightDrawable(int resId, String text) {
        tvRight.setText(text);
        // The icon is drawn at its own size, to the left of the text.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), resId), null, null, null);
        tvRight.setVisibility(VISIBLE);
    }

    /** Icon of the back button. */
    public void setImageResId(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        leftListener = listener;
    }

    public void setRightOnClickListener(OnClickListener listener) {
        // Set on the text view itself, so it applies to the text and the icon alike.
        tvRight.setOnClickListener(listener);
    }

    public void showBack(boolean show) {
        ivBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRight(boolean show) {
        tvRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLine(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }

    /** Draws under a transparent status bar with light icons. */
    public void setImmersive(Activity activity) {
        // Without the light status bar flag, the system bar's icons stay light.
        immersive(activity, false);
    }

    /** White bar under a transparent status bar with dark icons. */
    public void setWhiteToBlackImmersive(Activity activity) {
        setBackgroundColor(Color.WHITE);
        // The same colour the title starts with, restored in case it was changed.
        setTitleColor(R.color.text_title);
        immersive(activity, true);
    }

    /** White bar, dark title and back button, dark status bar icons. */
    public void chooseWhiteTheme(Activity activity) {
        // Resets the back icon to the dark one the bar starts with before the white theme is
        // applied.
        setImageResId(R.mipmap.common_nav_back_black);
        setWhiteToBlackImmersive(activity);
    }

    private void immersive(Activity activity, boolean darkIcons) {
        // Without an activity there is no window, so nothing changes, not even the padding.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the window draw under the status bar while
        // keeping the insets the same when bars are hidden.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // Looks up the platform's status bar height dimension by name; if it is missing, the
        // padding is 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Replaces the top padding rather than adding to it, so calling this twice doesn't pad
        // twice.
        setPadding(getPaddingLeft(), statusHeight, getPaddingRight(), getPaddingBottom());
    }
}
