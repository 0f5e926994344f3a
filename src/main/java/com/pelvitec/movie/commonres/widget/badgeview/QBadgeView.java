/*
 * A TextView badge that moves itself into a target ViewGroup and places itself by gravity and
 * offset through applyLayout. Every setter that changes placement runs applyLayout again. It
 * starts hidden; setBadgeNumber decides both its text and its visibility.
 */
package com.pelvitec.movie.commonres.widget.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red badge with a number, drawn over a target view. The badge is added to the target when the
 * target is a ViewGroup; a number of 0 hides it, a negative number shows a plain dot and numbers
 * above 99 show "99+".
 */
public class QBadgeView extends TextView {

    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    /**
     * The last number given, kept as passed, with no cap at 99.
     */
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(8));
        setBackground(bg);
        setVisibility(GONE);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Detaches the badge from any other parent and adds it to target. If target is not a
     * ViewGroup, the badge ends up with no parent and stays off screen.
     */
    public QBadgeView bindTarget(View target) {
        if (getParent() instanceof ViewGroup && getParent() != target) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target instanceof ViewGroup && getParent() == null) {
            ((ViewGroup) target).addView(this);
        }
        applyLayout();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        applyLayout();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isDpValue) {
        setTextSize(isDpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? dp(x) : x;
        offsetY = isDpValue ? dp(y) : y;
        applyLayout();
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        if (number == 0) {
            setVisibility(GONE);
        } else {
            // A negative number gives empty text, so only the rounded background shows, as a dot.
            // For example, 150 shows "99+" and 7 shows "7".
            setText(number < 0 ? "" : (number > 99 ? "99+" : String.valueOf(number)));
            setVisibility(VISIBLE);
        }
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    private void applyLayout() {
        // Gravity takes effect only when the parent gives FrameLayout params; in other parents
        // only the translation applies.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = badgeGravity;
        }
        // With END gravity the x offset is negated. For example, offsetX 4 gives translationX -4,
        // moving the badge left; otherwise it moves right by 4.
        setTranslationX((badgeGravity & Gravity.END) == Gravity.END ? -offsetX : offsetX);
        setTranslationY(offsetY);
    }
}
