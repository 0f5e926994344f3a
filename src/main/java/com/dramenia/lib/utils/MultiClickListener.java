package com.dramenia.lib.utils;

import android.view.View;

/** A click listener that ignores clicks coming sooner than the interval after the last one. */
public abstract class MultiClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClick;

    public MultiClickListener() {
        this(500);
    }

    public MultiClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (lastClick != 0 && now - lastClick < interval) return;
        lastClick = now;
        onMultiClick(v);
    }

    public abstract void onMultiClick(View view);
}
