/*
 * Shows toasts with the application context. A call from another thread is posted to a main-looper
 * Handler, so the toast is always built and shown on the main thread. Each toast starts from
 * Toast.makeText; when initView has stored a nonzero layout id, that layout is inflated, its first
 * TextView gets the text, and it replaces the toast's view. Empty or null text shows nothing.
 */
package com.pelvitec.movie.commonsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.common.use.util.Utils;

/** Toasts from any thread, in the app's own toast layout once {@link #initView} has named it. */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Zero means no custom layout. It is read when each toast is made, so initView affects only
     * toasts made after it.
     */
    private static int sLayoutId;

    private ToastUtils() {
    }

    /** The layout of every toast; its first TextView gets the text. */
    public static void initView(@LayoutRes int layoutId) {
        sLayoutId = layoutId;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(text, duration).show();
        } else {
            MAIN.post(() -> makeToast(text, duration).show());
        }
    }

    @SuppressWarnings("deprecation")
    private static Toast makeToast(CharSequence text, int duration) {
        Toast toast = Toast.makeText(Utils.getApp(), text, duration);
        if (sLayoutId != 0) {
            View view = LayoutInflater.from(Utils.getApp()).inflate(sLayoutId, null);
            // A layout with no TextView anywhere leaves the standard toast unchanged.
            TextView textView = findTextView(view);
            if (textView != null) {
                textView.setText(text);
                toast.setView(view);
            }
        }
        return toast;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first in child index order, so the earliest TextView in the
                // layout wins.
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
