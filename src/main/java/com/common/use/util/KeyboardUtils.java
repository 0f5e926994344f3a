/*
 * Shows and hides the soft keyboard through InputMethodManager. It infers the keyboard's height
 * from how much of the decor view lies below the visible display frame.
 * registerSoftInputChangedListener attaches one global layout listener to the android.R.id.content
 * view and stores it in a view tag. unregisterSoftInputChangedListener finds and removes it
 * through that tag, and a repeated register replaces the earlier listener.
 */
package com.common.use.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/** Soft keyboard: show, hide, and watch its height. */
public final class KeyboardUtils {

    /**
     * Tag key under which the layout listener is stored on the content view; register and
     * unregister must both use this same key.
     */
    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;

    private KeyboardUtils() {
    }

    public static void showSoftInput(View view) {
        if (view == null) return;
        // The view is made focusable and given focus first, because the keyboard is shown for the
        // focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        // Hiding needs only the window token, so any view attached to the window works.
        imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies the window's token.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(view);
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return activity != null && getDecorViewInvisibleHeight(activity.getWindow()) > 0;
    }

    /** The listener hears the keyboard's height (0 when it is hidden) whenever it changes. */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        if (activity == null || listener == null) return;
        final Window window = activity.getWindow();
        FrameLayout content = window.findViewById(android.R.id.content);
        // Removing any earlier listener first keeps at most one listener per activity's content
        // view.
        unregisterSoftInputChangedListener(activity);
        // The one-element array lets the lambda update the captured value. Seeding it with the
        // current height means only a real change is reported, not the starting state.
        final int[] last = {getDecorViewInvisibleHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = getDecorViewInvisibleHeight(window);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        content.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        if (activity == null) return;
        View content = activity.getWindow().findViewById(android.R.id.content);
        if (content == null) return;
        Object tag = content.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            content.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, null);
        }
    }

    /** The height the window hides at its bottom: 0 unless it exceeds a fifth of the window (system bars don't). */
    private static int getDecorViewInvisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        int delta = Math.abs(decorView.getBottom() - outRect.bottom);
        // With a 2000-pixel-high decor view and 900 pixels hidden, 900 exceeds 400 and is
        // returned; a 120-pixel navigation bar stays under 400 and reads as 0.
        return delta <= decorView.getHeight() / 5 ? 0 : delta;
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
