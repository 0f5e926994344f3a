/*
 * Builds a vertical title bar from one layout and sends back and right-text taps to the
 * OnTitleClick given at construction. Each has* method goes through show, which makes the bar
 * visible and sets the back button, title and right text together. Calls such as updateTitle,
 * showRightText and setRightRedPoint then change single parts. chooseWhiteTheme and isLine restyle
 * the bar.
 */
package com.dramenia.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramenia.lib.R;

/** Title bar of the SDK's pages: back, title, a right text with a red point, a bottom line. */
public class TitleBarView extends LinearLayout {
    public interface OnTitleClick {
        void onLeftTitleClick();

        void onRightTitleClick(View rightView);
    }

    private final View bar;
    private final TextView tvBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final TextView tvRedPoint;
    private final View line;

    /**
     * The layout is inflated into this view itself, so the findViewById calls below find its
     * children. A null onTitleClick fails only when a tap arrives, because the listeners call it
     * unchecked.
     */
    public TitleBarView(Context context, OnTitleClick onTitleClick) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.common_title_right_fb, this, true);
        bar = findViewById(R.id.fb_title_bar);
        tvBack = findViewById(R.id.fb_tv_back);
        tvTitle = findViewById(R.id.fb_tv_title);
        tvRight = findViewById(R.id.fb_tv_right);
        tvRedPoint = findViewById(R.id.fb_tv_red_point);
        line = findViewById(R.id.fb_title_line);
        tvBack.setOnClickListener(v -> onTitleClick.onLeftTitleClick());
        // The right listener receives the tapped view, which is tvRight.
        tvRight.setOnClickListener(onTitleClick::onRightTitleClick);
    }

    /**
     * Hides the whole bar; a later has* call makes it visible again through show.
     */
    public void hasNoTitle() {
        setVisibility(GONE);
    }

    public void hasBackAndTitle(String title) {
        show(true, title, null);
    }

    public void hasBackAndTitleAndRTxt(String title, String right) {
        show(true, title, right);
    }

    public void hasTitleAndRTxt(String title, String right) {
        show(false, title, right);
    }

    /**
     * A null right text hides the right view, while an empty string keeps it shown. For example,
     * hasBackAndTitle passes null, so its right text is hidden.
     */
    private void show(boolean back, String title, String right) {
        setVisibility(VISIBLE);
        tvBack.setVisibility(back ? VISIBLE : GONE);
        tvTitle.setText(title);
        updateRightTxt(right);
        showRightText(right != null);
    }

    public void updateTitle(String title) {
        tvTitle.setText(title);
    }

    public void updateRightTxt(String right) {
        tvRight.setText(right);
    }

    public void showRightText(boolean show) {
        tvRight.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the bottom line only; the rest of the bar is untouched.
     */
    public void isLine(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }

    /** White bar with dark text. */
    public void chooseWhiteTheme() {
        bar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(Color.BLACK);
    }

    /** The number of unread replies beside the right text; 0 hides it. */
    public void setRightRedPoint(int num) {
        // Zero or negative counts hide the point. The text is set either way, so 3 shows "3" and a
        // hidden point still holds its last number.
        tvRedPoint.setVisibility(num > 0 ? VISIBLE : GONE);
        tvRedPoint.setText(String.valueOf(num));
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public TextView getRightView() {
        return tvRight;
    }
}
