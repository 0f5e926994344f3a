/*
 * Shows a short toast with the application context. On the main thread it shows at once; on any
 * other thread it posts the toast to a handler bound to the main looper.
 */
package com.common.use.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts from any thread. */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        // A null text shows nothing.
        if (text == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
