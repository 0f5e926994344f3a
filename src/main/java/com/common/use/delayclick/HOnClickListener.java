package com.common.use.delayclick;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes a click on to {@link #onMultiClick(View)} only when at least its
 * interval has gone by since the last click it passed on; repeated clicks within the interval
 * are dropped.
 */
public abstract class HOnClickListener implements View.OnClickListener {

    private static final long DEFAULT_INTERVAL = 500L;

    private final long interval;
    private long lastClickTime = -1L;

    public HOnClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public HOnClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onMultiClick(v);
    }

    public abstract void onMultiClick(View v);
}
