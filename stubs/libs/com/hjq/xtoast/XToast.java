// Stand-in for XToast (com.hjq.xtoast.XToast), not served: a toast-like view added to the activity's window for a
// while at a given gravity, with click and touch listeners; cancel() takes it away early.
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }

    public interface OnTouchListener {
        boolean onTouch(XToast<?> toast, View view, MotionEvent event);
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelTask = this::cancel;
    private View view;
    private int duration;
    private int animStyle;
    private int gravity = Gravity.CENTER;
    private boolean showing;

    public XToast(Activity activity) {
        this.activity = activity;
    }

    /** How long it stays, in milliseconds; 0 until cancelled. */
    public X setDuration(int duration) {
        this.duration = duration;
        return (X) this;
    }

    public X setView(View view) {
        this.view = view;
        return (X) this;
    }

    /** The window animation style it comes and goes with. */
    public X setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return (X) this;
    }

    public X setGravity(int gravity) {
        this.gravity = gravity;
        return (X) this;
    }

    public X setOnClickListener(final OnClickListener<View> listener) {
        view.setOnClickListener(v -> listener.onClick(XToast.this, v));
        return (X) this;
    }

    public X setOnTouchListener(final OnTouchListener listener) {
        if (listener != null) {
            view.setOnTouchListener((v, event) -> listener.onTouch(XToast.this, v, event));
        }
        return (X) this;
    }

    public X show() {
        if (showing || activity.isFinishing()) {
            return (X) this;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = gravity;
        params.windowAnimations = animStyle;
        activity.getWindowManager().addView(view, params);
        showing = true;
        if (duration > 0) {
            handler.postDelayed(cancelTask, duration);
        }
        return (X) this;
    }

    public X cancel() {
        handler.removeCallbacks(cancelTask);
        if (showing) {
            showing = false;
            activity.getWindowManager().removeViewImmediate(view);
        }
        return (X) this;
    }
}
